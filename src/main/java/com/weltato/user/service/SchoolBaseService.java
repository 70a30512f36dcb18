/*
 * Looks up schools as organization records and exposes them as SchoolEntity objects, names, or id
 * lists. get converts one organization; getName builds on get. querySchools4SchoolName strips
 * spaces from the search text, runs a like-name search, and keeps only the ids.
 */
package com.weltato.user.service;

import com.weltato.user.entity.SchoolEntity;
import com.we.base.organization.dto.OrganizationDto;
import com.we.base.organization.param.OrganizationGetByNameParam;
import com.we.base.organization.service.IOrganizationBaseService;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.util.BeanTransferUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
public class SchoolBaseService {

    @Autowired
    private IOrganizationBaseService organizationService;

    /**
     * [根据学校Id，查询学校实体]
     * @param id 学校Id
     * @return
     */
    public SchoolEntity get(long id) {

        // The id is checked before the organization service is called.
        ExceptionUtil.checkId(id,"学校Id为空");
        OrganizationDto organizationDto = organizationService.get(id);
        // BeanTransferUtil converts the organization DTO into a SchoolEntity by matching
        // properties.
        return BeanTransferUtil.toObject(organizationDto, SchoolEntity.class);
    }

    /**
     * [根据学校Id，查询学校，获取学校名称]
     * @param id 学校ID
     * @return
     */
    public String getName(long id) {
        // Returns null when get yields an empty entity, rather than throwing.
        SchoolEntity school = this.get(id);
        if (Util.isEmpty(school)) {
            return null;
        }
        return school.getName();
    }

    /**
     * [根据学校名称，查询学校Id数组]
     * @param schoolName 学校名称
     * @return
     */
    public List<Long> querySchools4SchoolName(String schoolName) {

        // Removes every ASCII space, not just the leading and trailing ones, so " North  High "
        // becomes "NorthHigh". Tabs are kept. A null name becomes "" and is still passed to the
        // like-name search.
        schoolName = schoolName != null ? schoolName.replaceAll(" ", "") : "";
        List<OrganizationDto> organizationDtoList = organizationService.findLikeName(new OrganizationGetByNameParam(schoolName));
        List<Long> idList = CollectionUtil.list();
        for (OrganizationDto organizationDto : organizationDtoList) {
            idList.add(organizationDto.getId());
        }
        return idList;
    }

}
