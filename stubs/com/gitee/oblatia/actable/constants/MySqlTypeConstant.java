// Stand-in for the maker's actable annotation library, which no registry serves: the MySQL
// column types that ColumnType maps to Java types.
package com.gitee.oblatia.actable.constants;

public enum MySqlTypeConstant {
    VARCHAR, BIT, INT, BIGINT, DECIMAL, DATE, TIME, DATETIME, TIMESTAMP, JSON
}
