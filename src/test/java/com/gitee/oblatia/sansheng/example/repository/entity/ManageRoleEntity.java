package com.gitee.oblatia.sansheng.example.repository.entity;

import com.gitee.oblatia.actable.annotation.Column;
import com.gitee.oblatia.actable.annotation.Table;
import com.gitee.oblatia.actable.constants.MySqlTypeConstant;

import java.math.BigDecimal;

import lombok.Data;

/**
 * A second entity for the generation test; its name starts with Manage.
 */
@Data
@Table(name = "manage_role")
public class ManageRoleEntity {

    @Column(name = "id", type = MySqlTypeConstant.INT)
    private Integer id;

    @Column(name = "weight", type = MySqlTypeConstant.DECIMAL)
    private BigDecimal weight;
}
