/*
 * Beetl template function that camel-cases its argument's string form and then uppercases its
 * first letter.
 */
package com.gitee.oblatia.sansheng.core.util.function;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import org.beetl.core.Context;
import org.beetl.core.Function;

/**
 * 首字母大写，不能下滑线
 *
 */
public class TempleUpperFirstUtil implements Function {
    @Override
    public Object call(Object[] paras, Context ctx) {
        Object o = paras[0];
        if (ObjectUtil.isNotNull(o)) {
            // toCamelCase drops underscores before the first letter is raised, so "user_name"
            // becomes "userName" and then "UserName"; a null argument returns null.
            return StrUtil.upperFirst(StrUtil.toCamelCase(String.valueOf(o)));
        }
        return null;
    }
}
