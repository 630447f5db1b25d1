/*
 * Pins ColumnType.transType's mapping from MySQL type constants to Java classes, including
 * TIMESTAMP to Integer, and its null result for a null type.
 */
package com.gitee.oblatia.sansheng.core.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.gitee.oblatia.actable.constants.MySqlTypeConstant;

import org.junit.jupiter.api.Test;

class ColumnTypeTest {

    @Test
    void transTypeMapsAColumnTypeToItsJavaClass() {
        assertEquals(Long.class, ColumnType.transType(MySqlTypeConstant.BIGINT));
        assertEquals(Integer.class, ColumnType.transType(MySqlTypeConstant.TIMESTAMP));
        assertNull(ColumnType.transType(null));
    }
}
