package com.gitee.oblatia.sansheng.core.util.function;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import java.util.List;

import org.beetl.core.Context;
import org.beetl.core.Function;

/**
 * 去前缀 以及驼峰大写
 *
 */
public class TempleManageIdUtil implements Function {
    @Override
    public Object call(Object[] paras, Context ctx) {
        Object o = paras[0];
        if (ObjectUtil.isNotNull(o)) {
            // Only the exact prefixes "Manage" and "manage" are stripped; other casings pass
            // through unchanged.
            if (StrUtil.startWith(String.valueOf(o), "Manage") || StrUtil.startWith(String.valueOf(o), "manage")) {
                // Splitting once on "Manage" leaves text before the separator when the text
                // starts with lowercase "manage", so it is retried with that separator.
                List<String> manageArray = StrUtil.split(String.valueOf(o), "Manage", 2, false, false);
                if (StrUtil.isNotEmpty(manageArray.get(0))) {
                    manageArray = StrUtil.split(String.valueOf(o), "manage", 2, false, false);
                }
                // Takes all of the text after the prefix, e.g. "manageUser" gives "User".
                return StrUtil.upperFirst(manageArray.get(1));
            }
            return StrUtil.upperFirst(String.valueOf(o));
        }
        return null;
    }
}
