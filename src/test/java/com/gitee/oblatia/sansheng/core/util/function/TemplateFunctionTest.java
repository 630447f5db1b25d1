/*
 * Calls each Beetl template function directly with one argument and a null context, checking the
 * name transforms the templates use and that each returns null for null input.
 */
package com.gitee.oblatia.sansheng.core.util.function;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.beetl.core.Function;
import org.junit.jupiter.api.Test;

class TemplateFunctionTest {

    private static Object call(Function function, Object argument) {
        return function.call(new Object[] {argument}, null);
    }

    @Test
    void camelCaseLowersTheFirstLetter() {
        assertEquals("userName", call(new TempleCamelCaseUtil(), "UserName"));
        assertNull(call(new TempleCamelCaseUtil(), null));
    }

    @Test
    void manageIdDropsALeadingManagePrefix() {
        assertEquals("User", call(new TempleManageIdUtil(), "ManageUser"));
        assertEquals("User", call(new TempleManageIdUtil(), "manageUser"));
        // Manage and manage are stripped but MANAGE is not, and an unprefixed name such as user is
        // still capitalised.
        assertEquals("MANAGEUser", call(new TempleManageIdUtil(), "MANAGEUser"));
        assertEquals("User", call(new TempleManageIdUtil(), "user"));
        assertNull(call(new TempleManageIdUtil(), null));
    }

    @Test
    void upperFirstTurnsSnakeCaseIntoUpperCamelCase() {
        assertEquals("UserName", call(new TempleUpperFirstUtil(), "user_name"));
        assertNull(call(new TempleUpperFirstUtil(), null));
    }
}
