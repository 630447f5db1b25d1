/*
 * Tests CodeGenerateUtil both whole and in parts. The generate helper builds a small project in a
 * JUnit temp folder, copies the real Beetl config and templates into it, points user.dir there
 * while execute runs, then restores it. The two execute tests check which files appear and that
 * they compile together, while getFields and the package path are checked directly.
 */
package com.gitee.oblatia.sansheng.core.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gitee.oblatia.sansheng.core.entity.EntityField;
import com.gitee.oblatia.sansheng.example.repository.entity.ManageRoleEntity;
import com.gitee.oblatia.sansheng.example.repository.entity.UserEntity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CodeGenerateUtilTest {

    /**
     * One path per generated layer, relative to the example base package; %s takes the entity name
     * without Entity, so User gives repository/mapper/UserMapper, eleven files per entity.
     */
    private static final String[] LAYERS = {"repository/mapper/%sMapper", "repository/service/%sRepositoryService",
            "manage/form/%sManageSearchForm", "manage/form/%sManageCreateForm", "manage/form/%sManageEditForm",
            "manage/result/%sManageCreateResult", "manage/result/%sManageEditResult",
            "manage/result/info/%sManageInfo", "domain/action/%sConverter", "manage/service/%sManageService",
            "manage/controller/%sManageController"};

    @TempDir
    Path dir;

    /**
     * Runs execute in a copy of the project's beetl.properties and templates, and returns the
     * example's base package folder under the copy's src/main/java.
     */
    private Path generate(CodeGenerateAction action) throws IOException {
        // createDirectories returns the template folder, so getParent is src/main/resources in the
        // temp dir; the sources are copied by relative path, so the test must run from the project
        // root.
        Path resources = Files.createDirectories(dir.resolve("src/main/resources/template")).getParent();
        Files.copy(Paths.get("src/main/resources/beetl.properties"), resources.resolve("beetl.properties"));
        try (Stream<Path> templates = Files.list(Paths.get("src/main/resources/template"))) {
            // The cast makes the iterator usable in for-each, so the IOException from Files.copy
            // can propagate, which a forEach lambda would not allow.
            for (Path template : (Iterable<Path>) templates::iterator) {
                Files.copy(template, resources.resolve("template").resolve(template.getFileName()));
            }
        }
        // Output is looked for under dir, so user.dir is switched for the call and restored in
        // finally, keeping a failure from redirecting later tests.
        String userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", dir.toString());
        try {
            CodeGenerateUtil.execute(action, UserEntity.class, ManageRoleEntity.class);
        } finally {
            System.setProperty("user.dir", userDir);
        }
        return dir.resolve("src/main/java/com/gitee/oblatia/sansheng/example");
    }

    @Test
    void executeWritesEveryLayerThatCompilesWithItsEntity() throws IOException {
        Path base = generate(CodeGenerateAction.all());
        List<String> javacArgs = new ArrayList<>(Arrays.asList("-encoding", "UTF-8", "-d", dir.toString(),
                "-cp", System.getProperty("java.class.path")));
        for (String entity : new String[] {"User", "ManageRole"}) {
            for (String layer : LAYERS) {
                Path file = base.resolve(String.format(layer, entity) + ".java");
                // Files.size throws if a layer file is missing, so this checks existence and
                // non-empty output together.
                assertTrue(Files.size(file) > 0, file.toString());
                javacArgs.add(file.toString());
            }
        }
        // All 22 files go to one javac run against the test classpath so cross-layer references
        // resolve; 0 means success, and null streams send diagnostics to standard error.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, javacArgs.toArray(new String[0])));
        String controller = new String(Files.readAllBytes(base.resolve("manage/controller/ManageRoleManageController.java")), "UTF-8");
        // The method name drops the Manage prefix (createRole) while the form class keeps the full
        // ManageRole name.
        assertTrue(controller.contains("createRole(ManageRoleManageCreateForm form)"), controller);
    }

    @Test
    void executeSkipsTheLayersWhoseFlagIsFalse() throws IOException {
        // With only the mapper flag set, exactly the two mapper files may exist under the base
        // package.
        Path base = generate(new CodeGenerateAction().setCreateMapper(true));
        try (Stream<Path> files = Files.walk(base)) {
            assertEquals(new HashSet<>(Arrays.asList("UserMapper.java", "ManageRoleMapper.java")),
                    files.filter(Files::isRegularFile).map(file -> file.getFileName().toString()).collect(Collectors.toSet()));
        }
    }

    @Test
    void getFieldsReadsTheColumnIndexAndUniqueAnnotations() {
        // Results are read back from the template, which getFields fills in place.
        Template template = Template.builder().build();
        CodeGenerateUtil.getFields(UserEntity.class, template);
        // Keying by camel-case name turns user_name into userName; toMap would throw on two fields
        // sharing a name.
        Map<String, EntityField> fields = template.getEntityFields().stream()
                .collect(Collectors.toMap(EntityField::getCamelCaseName, Function.identity()));
        EntityField id = fields.get("id");
        assertTrue(id.isAutoIncrement());
        assertFalse(id.isNull());
        assertEquals("主键", id.getComment());
        assertEquals(Long.class, id.getColumnType());
        EntityField userName = fields.get("userName");
        assertTrue(userName.isUnique());
        assertFalse(userName.isIndex());
        assertArrayEquals(new String[] {"user_name"}, userName.getUniqueColumns());
        EntityField createdAt = fields.get("createdAt");
        assertTrue(createdAt.isIndex());
        assertArrayEquals(new String[] {"created_at"}, createdAt.getIndexColumns());
        assertTrue(template.getImportClass().contains("import java.time.LocalDateTime;"));
    }

    @Test
    void getPackagePathEndsEachPackageWithASeparator() {
        // Dots become the platform separator plus a trailing one, so com.demo gives com/demo/ on
        // Unix.
        assertEquals("com" + File.separator + "demo" + File.separator,
                Template.builder().packageName("com.demo").build().getPackagePath());
    }
}
