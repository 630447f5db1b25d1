/*
 * Beetl template function that lowercases the first character of its argument's string form.
 */
package com.gitee.oblatia.sansheng.core.util.function;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import org.beetl.core.Context;
import org.beetl.core.Function;

/**
 * 首字母小写
 *
 */
public class TempleCamelCaseUtil implements Function {
    @Override
    public Object call(Object[] paras, Context ctx) {
        Object o = paras[0];
        if (ObjectUtil.isNotNull(o)) {
            // Non-string values go through String.valueOf, so 42 gives "42"; a null argument
            // returns null instead.
            return StrUtil.lowerFirst(String.valueOf(o));
        }
        return null;
    }
}
