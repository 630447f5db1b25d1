/*
 * Declares a three-column user table through annotations that the generator reads by reflection;
 * the tests expect id to come out auto-increment and non-null, userName unique but not indexed,
 * and createdAt indexed.
 */
package com.gitee.oblatia.sansheng.example.repository.entity;

import com.gitee.oblatia.actable.annotation.Column;
import com.gitee.oblatia.actable.annotation.Index;
import com.gitee.oblatia.actable.annotation.Table;
import com.gitee.oblatia.actable.annotation.Unique;
import com.gitee.oblatia.actable.constants.MySqlTypeConstant;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 示例实体：用户
 */
@Data
@Table(name = "user", comment = "用户")
public class UserEntity {

    @Column(name = "id", type = MySqlTypeConstant.BIGINT, isNull = false, isAutoIncrement = true, comment = "主键")
    private Long id;

    @Unique(columns = "user_name")
    @Column(name = "user_name", type = MySqlTypeConstant.VARCHAR, length = 64, isNull = false, comment = "用户名")
    private String userName;

    /**
     * The tests expect this field to add an import of java.time.LocalDateTime to the generator's
     * import list.
     */
    @Index(columns = "created_at")
    @Column(name = "created_at", type = MySqlTypeConstant.DATETIME, comment = "创建时间")
    private LocalDateTime createdAt;
}
