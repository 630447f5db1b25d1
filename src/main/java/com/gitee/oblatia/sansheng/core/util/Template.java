/*
 * Holds the mutable parameters that CodeGenerateUtil binds to each Beetl template as tt. Chained
 * accessors make setters return the object, which lets calls such as
 * setTableName(...).setTableComment(...) and create(template.setTemplateName(...)) work.
 */
package com.gitee.oblatia.sansheng.core.util;

import com.gitee.oblatia.sansheng.core.entity.EntityField;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.File;
import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 代码生成模板参数
 **/

@Data
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class Template {

    /**
     * 生成的源码路径
     */
    private String rootPath;
    /**
     * 模板路径
     */
    private String templatePath;
    /**
     * 包名
     */
    private String packageName;
    /**
     * 原包名
     */
    private String packageNameOriginal;
    /**
     * 实体名
     */
    private String entityName;
    /**
     * 实体类名
     */
    private String entityClassName;
    /**
     * 模板名称
     */
    private String templateName;
    /**
     * 导包语句
     */
    @Builder.Default
    private Set<String> importClass = Sets.newHashSet();
    /**
     * 表名
     */
    private String tableName;
    /**
     * 表注释
     */
    private String tableComment;
    /**
     * 字段列表
     */
    @Builder.Default
    private List<EntityField> entityFields = Lists.newArrayList();

    /**
     * Turns packageName into a relative directory path by splitting on dots and appending the
     * platform separator after each part; com.demo.manage gives com/demo/manage/ on Unix. The
     * trailing separator lets callers append a subpath directly, and packageName must be set
     * first.
     */
    public String getPackagePath() {
        String packagePath = "";
        String[] array = packageName.split("\\.");
        for (String s : array) {
            packagePath += s + File.separator;
        }
        return packagePath;
    }

}
