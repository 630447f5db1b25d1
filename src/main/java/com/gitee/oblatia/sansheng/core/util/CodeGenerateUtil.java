/*
 * Generates Java source files from Beetl templates for annotated entity classes. execute reads
 * PackageName from beetl.properties under the working directory's src/main/resources. process
 * builds one Template per class from its simple name, its Column fields and its Table annotation.
 * For each flag set on the action, create points that same Template at a template file and a
 * target package, and createJavaFile renders it and writes the result under src/main/java. Every
 * path is built from the user.dir system property, so the working directory decides where
 * templates are read and where files are written.
 */
package com.gitee.oblatia.sansheng.core.util;

import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.gitee.oblatia.actable.annotation.Column;
import com.gitee.oblatia.actable.annotation.Index;
import com.gitee.oblatia.actable.annotation.Table;
import com.gitee.oblatia.actable.annotation.Unique;
import com.gitee.oblatia.sansheng.core.entity.EntityField;
import com.gitee.oblatia.sansheng.core.enums.ColumnType;
import com.google.common.collect.Lists;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.beetl.core.Configuration;
import org.beetl.core.GroupTemplate;
import org.beetl.core.resource.FileResourceLoader;

/**
 * 代码生成工具
 **/
public class CodeGenerateUtil {

    /**
     * Loads the settings once, then processes the given classes in order; an empty argument list
     * only reads the properties file. A missing beetl.properties throws IOException before any
     * file is generated.
     */
    public static void execute(CodeGenerateAction action, Class<?>... classes) throws IOException {
        // 获取包路径
        String dir = System.getProperty("user.dir") + File.separator + "src" + File.separator + "main"
                + File.separator + "resources" + File.separator;
        String fileName = "beetl.properties";
        Properties properties = new Properties();
        try (InputStream in = Files.newInputStream(Paths.get(dir + fileName))) {
            properties.load(in);
        }
        // 生成的源码路径
        String rootPath = System.getProperty("user.dir") + File.separator + "src" + File.separator + "main"
                + File.separator + "java";
        // 模板路径
        String templatePath = System.getProperty("user.dir") + File.separator + "src" + File.separator + "main"
                + File.separator + "resources" + File.separator + "template";

        Arrays.stream(classes).forEach(cls -> process(cls, rootPath, templatePath, properties, action));
    }

    /**
     * Builds the template parameters for one entity class and renders each selected artifact. The
     * single Template object is reused across every create call, so each call sees the template
     * name and package left by the previous one; create resets packageName each time from
     * packageNameOriginal. For UserEntity, entityClassName becomes User (the text before the first
     * Entity), so the mapper is written as UserMapper.java.
     */
    private static void process(Class<?> cls, String rootPath, String templatePath, Properties properties, CodeGenerateAction action) {
        Template template = Template.builder()
                .rootPath(rootPath)
                .templatePath(templatePath)
                .entityName(cls.getSimpleName())
                .entityClassName(StrUtil.split(cls.getSimpleName(), "Entity").get(0))
                .packageName(properties.getProperty("PackageName"))
                .packageNameOriginal(properties.getProperty("PackageName"))
                .build();
        // Fields are collected before any template runs, so importClass and entityFields are
        // complete for every artifact.
        getFields(cls, template);

        // The class is expected to carry Table; its name and comment are available to every
        // template.
        Table table = AnnotationUtil.getAnnotation(cls, Table.class);
        template.setTableName(table.name())
                .setTableComment(table.comment());

        if (action.isCreateMapper()) {
            create(template.setTemplateName("Mapper.btl"), "repository", "mapper", "Mapper");
        }
        if (action.isCreateRepositoryService()) {
            create(template.setTemplateName("RepositoryService.btl"), "repository", "service", "RepositoryService");
        }
        if (action.isCreateSearchForm()) {
            create(template.setTemplateName("ManageSearchForm.btl"), "manage", "form", "ManageSearchForm");
        }
        if (action.isCreateCreateForm()) {
            create(template.setTemplateName("ManageCreateForm.btl"), "manage", "form", "ManageCreateForm");
        }
        if (action.isCreateEditForm()) {
            create(template.setTemplateName("ManageEditForm.btl"), "manage", "form", "ManageEditForm");
        }
        if (action.isCreateCreateResult()) {
            create(template.setTemplateName("ManageCreateResult.btl"), "manage", "result", "ManageCreateResult");
        }
        if (action.isCreateEditResult()) {
            create(template.setTemplateName("ManageEditResult.btl"), "manage", "result", "ManageEditResult");
        }
        if (action.isManageInfo()) {
            create(template.setTemplateName("ManageInfo.btl"), "manage", "result/info", "ManageInfo");
        }
        if (action.isDomainConvert()) {
            create(template.setTemplateName("DomainConvert.btl"), "domain", "action", "Converter");
        }
        if (action.isManageService()) {
            create(template.setTemplateName("ManageService.btl"), "manage", "service", "ManageService");
        }
        if (action.isCreateController()) {
            create(template.setTemplateName("ManageController.btl"), "manage", "controller", "ManageController");
        }
    }

    /**
     * Example: with PackageName com.demo, packageName repository and packagePath mapper, the
     * package becomes com.demo.repository and the file goes under com/demo/repository/mapper with
     * a Unix separator. packagePath is appended as given, so result/info places ManageInfo two
     * directory levels below the manage package.
     */
    private static void create(Template template, String packageName, String packagePath, String classNameSuffix) {
        template.setPackageName(template.getPackageNameOriginal() + "." + packageName);
        String filePath = template.getPackagePath() + packagePath;
        String fileName = template.getEntityClassName() + classNameSuffix + ".java";
        createJavaFile(template, filePath, fileName);
    }

    /**
     * Renders the current template with the Template bound as tt and writes the output to
     * rootPath/filePath/fileName. Any exception, including a missing template or a write failure,
     * is caught and only its message printed, so process moves on to the next artifact.
     */
    private static void createJavaFile(Template template, String filePath, String fileName) {
        try {
            // 加载模板资源
            FileResourceLoader fileResourceLoader = new FileResourceLoader(template.getTemplatePath(), "utf-8");
            // 获取beetl配置
            Configuration cfg = Configuration.defaultConfiguration();
            // 指定模板加载器
            GroupTemplate gt = new GroupTemplate(fileResourceLoader, cfg);
            // 模板加载
            org.beetl.core.Template t = gt.getTemplate(template.getTemplateName());
            // 参数绑定
            t.binding("tt", template);
            String content = t.render();
            // The rendered source is also echoed to standard output.
            System.out.println(content);

            File dir = new File(template.getRootPath() + File.separator + filePath);

            // Creates any missing parent directories before the file is opened.
            if (!dir.exists() && !dir.isDirectory()) {//判断文件目录是否存在
                dir.mkdirs();
            }

            File file = new File(dir + File.separator + fileName);

            if (!file.exists()) {
                file.createNewFile();
            }

            // FileWriter truncates an existing file, so rerunning replaces any edits made to
            // earlier output.
            //将文件内容写入文件
            BufferedWriter bw = new BufferedWriter(new FileWriter(file));
            bw.write(content);
            bw.flush();
            bw.close();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Turns every Column-annotated field of the class into an EntityField and replaces the
     * template's field list; fields without Column are ignored. Each field also adds an import
     * line for its resolved type to importClass, which is a set, so two String fields yield one
     * import.
     */
    public static void getFields(Class<?> entityClass, Template template) {
        List<EntityField> entityFields = Lists.newArrayList();
        Field[] fields = ReflectUtil.getFields(entityClass);
        Arrays.stream(fields).filter(field -> field.isAnnotationPresent(Column.class)).forEach(field -> {
            Column column = field.getAnnotation(Column.class);
            EntityField ef = EntityField.builder()
                    .columnName(column.name())
                    .camelCaseName(field.getName())
                    .isNull(column.isNull())
                    .length(column.length())
                    .comment(column.comment())
                    .autoIncrement(column.isAutoIncrement())
                    .defaultValue(column.defaultValue())
                    .build();
            // Column types listed in ColumnType give the Java type. Any other column type keeps
            // the field's own type.
            if (CollUtil.contains(ColumnType.getColumnTypes(), column.type())) {
                ef.setColumnType(ColumnType.transType(column.type()));
            } else {
                ef.setColumnType(field.getType());
            }

            // columnType is cast to Class here, so either branch above must have stored a Class.
            template.getImportClass().add("import " + ((Class<?>) ef.getColumnType()).getName() + ";");

            // Index and Unique only set their flag and column list when present; an absent
            // annotation leaves the EntityField defaults.
            Index index = field.getAnnotation(Index.class);
            if (ObjectUtil.isNotNull(index)) {
                ef.setIndex(true);
                ef.setIndexColumns(index.columns());
            }

            Unique unique = field.getAnnotation(Unique.class);
            if (ObjectUtil.isNotNull(unique)) {
                ef.setUnique(true);
                ef.setUniqueColumns(unique.columns());
            }

            entityFields.add(ef);
        });
        template.setEntityFields(entityFields);
    }
}
