package com.gitee.oblatia.sansheng.example.repository.entity;

import com.gitee.oblatia.actable.annotation.Column;
import com.gitee.oblatia.actable.annotation.Table;
import com.gitee.oblatia.actable.constants.MySqlTypeConstant;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * A second entity for the generation test; its name starts with Manage, and it has a field
 * without @Column.
 */
@Data
@Table(name = "manage_role")
public class ManageRoleEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "id", type = MySqlTypeConstant.INT)
    private Integer id;

    /**
     * Has no length or comment, so it relies on the Column defaults.
     */
    @Column(name = "weight", type = MySqlTypeConstant.DECIMAL)
    private BigDecimal weight;
}
