/*
 * Runs the code generator once with every action enabled for UserEntity; the tests show that
 * output lands under whatever folder the user.dir property names.
 */
package com.gitee.oblatia.sansheng.example;

import com.gitee.oblatia.sansheng.core.util.CodeGenerateAction;
import com.gitee.oblatia.sansheng.core.util.CodeGenerateUtil;
import com.gitee.oblatia.sansheng.example.repository.entity.UserEntity;

import java.io.IOException;

/**
 * 示例：从项目根目录运行，为 UserEntity 生成全部代码到 src/main/java
 */
public class CodeGenerateExample {

    public static void main(String[] args) throws IOException {
        CodeGenerateUtil.execute(CodeGenerateAction.all(), UserEntity.class);
    }
}
