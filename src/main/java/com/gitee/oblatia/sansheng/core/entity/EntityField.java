package com.gitee.oblatia.sansheng.core.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * entity中的字段
 */
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class EntityField {

    /**
     * column name
     */
    private String columnName;
    /**
     * 驼峰命名字段名
     */
    private String camelCaseName;
    /**
     * column type对象
     */
    private Object columnType;
    /**
     * 长度
     */
    private int length;
    /**
     * 是否允许空
     */
    private boolean isNull;
    /**
     * 注释
     */
    private String comment;
    /**
     * 是否自增
     */
    private boolean autoIncrement;
    /**
     * 是否是索引
     */
    private boolean isIndex;
    /**
     * 联合索引
     */
    private String[] indexColumns;
    /**
     * 唯一索引
     */
    private boolean isUnique;
    /**
     * 唯一索引字段
     */
    private String[] uniqueColumns;
    /**
     * 默认值
     */
    private String defaultValue;

}
