/*
 * Translates MySQL column-type constants into Java classes through one static lookup table that is
 * filled once when the class loads; transType reads single entries and getColumnTypes lists every
 * key, so both see the same ten mappings.
 */
package com.gitee.oblatia.sansheng.core.enums;

import com.gitee.oblatia.actable.constants.MySqlTypeConstant;
import lombok.Builder;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 字段类型与字段对象之间转换的类
 */
@Data
@Builder
public class ColumnType {

    /**
     * Shared by all callers; values are Class objects typed as Object, and VARCHAR and JSON both
     * map to String.class.
     */
    static final Map<MySqlTypeConstant, Object> columnType;

    static {
        columnType = new HashMap<>();
        columnType.put(MySqlTypeConstant.VARCHAR, String.class);
        columnType.put(MySqlTypeConstant.BIT, Boolean.class);
        columnType.put(MySqlTypeConstant.INT, Integer.class);
        columnType.put(MySqlTypeConstant.BIGINT, Long.class);
        columnType.put(MySqlTypeConstant.DECIMAL, BigDecimal.class);
        columnType.put(MySqlTypeConstant.DATE, Date.class);
        columnType.put(MySqlTypeConstant.TIME, LocalTime.class);
        columnType.put(MySqlTypeConstant.DATETIME, LocalDateTime.class);
        columnType.put(MySqlTypeConstant.TIMESTAMP, Integer.class);
        columnType.put(MySqlTypeConstant.JSON, String.class);
    }

    /**
     * 转换字段类型
     * @param constant 字段常量
     */
    public static Object transType(MySqlTypeConstant constant) {
        // HashMap.get yields null for any constant not put above.
        return columnType.get(constant);
    }

    /**
     * 获取所有的字段类型
     */
    public static List<MySqlTypeConstant> getColumnTypes() {
        // Copies the keys so callers cannot change the table; order follows HashMap iteration, not
        // insertion order.
        return new ArrayList<>(columnType.keySet());
    }
}
