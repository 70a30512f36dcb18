/*
 * Builds GradeEntity views from class records held by the class service. For a user id, it asks
 * the user-class service for the linked classes. For ids, it asks the class service directly.
 * Every list path then goes through buildClazzList. That method copies the class fields and makes
 * one extra user-class call per class to count its students. queryGradesBySchoolIds differs: it
 * returns loose maps per class and writes paging totals back into the caller's Page. No state is
 * shared between calls beyond the injected services.
 */
package com.weltato.user.service;

import com.weltato.user.entity.GradeEntity;
import com.we.base.classes.dto.ClassDto;
import com.we.base.classes.param.ClassOrganizationIdListParam;
import com.we.base.classes.service.IClassBaseService;
import com.we.base.common.enums.ProductTypeEnum;
import com.we.base.common.enums.RelationTypeEnum;
import com.we.base.common.service.ObjectIdParam;
import com.we.base.organization.dto.OrganizationDto;
import com.we.base.organization.service.IOrganizationBaseService;
import com.we.biz.user.service.IUserClassService;
import com.we.core.common.util.ArrayUtil;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.MapUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * NOT_SUPPORTED suspends any caller transaction, so every read here runs outside one.
 */
@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
public class GradeBaseService {

    @Autowired
    private IUserClassService userClassService;

    @Autowired
    private IClassBaseService classService;

    @Autowired
    private IOrganizationBaseService organizationService;
    /**
     * [老师端，根据老师id，查询老师的年级列表]
     * @param userId 老师id
     * @return
     */
    public List<GradeEntity> list4Teacher(Long userId) {
        ExceptionUtil.checkEmpty(userId,"用户Id不能为空");
        List<GradeEntity> list = CollectionUtil.list();

        // 根据老师的id，查询老师担任的班级
        List<ClassDto> classDtos = userClassService.list4Class(new ObjectIdParam(userId, RelationTypeEnum.USER.intKey(), 1, ProductTypeEnum.USER_CLASS.intKey()));
        // Having no related classes yields a fresh empty list, never null.
        if (Util.isEmpty(classDtos)) {
            return list;
        }
        // 封装年级实体
        return buildClazzList(classDtos);
    }

    /**
     * Unlike the list methods, this returns null rather than an empty list when the teacher has no
     * classes, so callers must null-check. The ids come from GradeEntity.getId, which
     * buildClazzList fills from ClassDto.getId.
     */
    public List<Long> getClassIdList(long userId) {
        List<Long> classIdList = null;
        List<GradeEntity> gradeList = this.list4Teacher(userId);
        if (!Util.isEmpty(gradeList)) {
            classIdList = new ArrayList<>();
            for (GradeEntity grade : gradeList) {
                classIdList.add(grade.getId());
            }
        }
        return classIdList;
    }

    /**
     * [学生端，根据学生id，查询学生的年级列表]
     * @param userId 学生id
     * @return
     */
    public List<GradeEntity> list4Student(Long userId) {
        // Sends exactly the same relation query as list4Teacher, so both methods return the same
        // result for the same id.
        ExceptionUtil.checkEmpty(userId,"用户Id不能为空");
        List<GradeEntity> list = CollectionUtil.list();

        // 根据学生的id，查询学生所在的年级
        List<ClassDto> classDtos = userClassService.list4Class(new ObjectIdParam(userId, RelationTypeEnum.USER.intKey(), 1, ProductTypeEnum.USER_CLASS.intKey()));
        if (Util.isEmpty(classDtos)) {
            return list;
        }
        // 构造学生年级信息
        return buildClazzList(classDtos);
    }

    /**
     * [根据年级ID，查询年级]
     * @param id
     * @return
     */
    public GradeEntity get(Long id) {
        // If no class exists for the id, buildClazz returns a blank GradeEntity with unset fields
        // rather than null.
        ClassDto clazz = getClassDto(id);
        return buildClazz(clazz);
    }

    public ClassDto getClassDto(Long id) {
        ExceptionUtil.checkEmpty(id,"Id不能为空");
        return classService.get(id);
    }

    /**
     * [根据年级ID数组，批量查询年级实体]
     * @param idArr 年级ID数组
     * @return
     */
    public List<GradeEntity> list(Long[] idArr) {
        // The class service is called with null as its second argument, the same as the other
        // id-based list methods.
        ExceptionUtil.checkEmpty(idArr,"id不能为空");

        List<ClassDto> classDtos = classService.list(ArrayUtil.array2List(idArr),null);
        // 封装并返回
        return buildClazzList(classDtos);
    }

    /**
     * [根据年级ID组成的字符串，批量查询年级实体]
     * @param ids 英文逗号分割的字符串，gradeId
     * @return
     */
    public List<GradeEntity> list(String ids) {
        ExceptionUtil.checkEmpty(ids,"id不能为空");
        // Each comma-separated piece is parsed with Long.valueOf. "3,5" gives [3, 5], but "3, 5"
        // or "3,,5" throws NumberFormatException because of the space or the empty piece. A
        // trailing comma, as in "3,5,", is dropped by split.
        String[] strings = ids.split(",");
        List<Long> idsList = CollectionUtil.list();
        for (String idStr : strings) {
            idsList.add(Long.valueOf(idStr));
        }

        List<ClassDto> classDtos = classService.list(idsList,null);
        return buildClazzList(classDtos);
    }

    /**
     * Same as the array and string overloads, minus the conversion step.
     */
    public List<GradeEntity> list(List<Long> idList) {
        ExceptionUtil.checkEmpty(idList,"id不能为空");

        List<ClassDto> classDtos = classService.list(idList,null);
        return buildClazzList(classDtos);
    }

    /**
     * [根据学校ID，查询班级]
     * @param schoolIds 学校IDList
     * @param districtId 区县id
     * @param page 分页
     * @return
     */
    public List<Map<String, Object>> queryGradesBySchoolIds(List<Long> schoolIds, long districtId, Page page) {
        Page<ClassDto> classDtoPage = classService.listByOrganizationIdsPage(new ClassOrganizationIdListParam(schoolIds), page);

        List<ClassDto> classDtos = classDtoPage.getList();
        // The totals are copied from the unfiltered paged query, so they also count classes that
        // the district filter below may drop from this page.
        page.setTotalCount(classDtoPage.getTotalCount());
        page.setPageCount(classDtoPage.getPageCount());

        List<Map<String, Object>> list = CollectionUtil.list();
        if (!Util.isEmpty(classDtos)) {

            for (ClassDto clazz : classDtos) {
                // One organization lookup is made per class, to get both the area code and the
                // school name.
                OrganizationDto organizationDto = organizationService.get(clazz.getOrganizationId());
                // districtId 0 turns the filter off. Otherwise the school's areaCode is parsed as
                // a long and must equal districtId; with districtId 42, only classes whose school
                // areaCode is "42" are kept.
                if (districtId != 0 && Long.valueOf(organizationDto.getAreaCode()) != districtId) {
                    continue;
                }
                // Callers depend on these exact keys, including the mixed casing of
                // "Id"/"ClassName" versus "image"/"schoolName".
                Map<String, Object> map = MapUtil.map();
                map.put("Id", clazz.getId());
                map.put("ClassName", clazz.getName());
                map.put("image", clazz.getImage());
                map.put("schoolName", organizationDto.getName());
                list.add(map);
            }
        }

        return list;
    }

    /**
     * Returns the teacher's classes minus any whose id appears in idList.
     */
    public List<GradeEntity> list4NotIn(List<Long> idList, long userId) {
        ExceptionUtil.checkEmpty(idList,"id不能为空");
        ExceptionUtil.checkEmpty(userId,"教师id不能为空");

        List<ClassDto> classDtos = userClassService.list4Class(new ObjectIdParam(userId, RelationTypeEnum.USER.intKey(), 1, ProductTypeEnum.USER_CLASS.intKey()));
        // Removing through the iterator keeps the traversal valid; calling classDtos.remove inside
        // the loop would throw ConcurrentModificationException.
        Iterator<ClassDto> classDtoIterator = classDtos.iterator();
        while (classDtoIterator.hasNext()) {
            ClassDto classDto = classDtoIterator.next();
            for (Long id : idList) {
                if(classDto.getId() == id) {
                    classDtoIterator.remove();
                    // Once a class has been removed, the remaining ids are not checked against it.
                    break;
                }
            }
        }
        return buildClazzList(classDtos);
    }

    /* ****************************** private start ***************************** */
    private List<GradeEntity> buildClazzList(List<ClassDto> classDtos) {
        // Makes one list4Student call per class, so the cost grows with the number of classes.
        List<GradeEntity> list = CollectionUtil.list();
        if (Util.isEmpty(classDtos)) {
            return list;
        }

        for (ClassDto clazz : classDtos) {
            GradeEntity gradeEntity = new GradeEntity();
            gradeEntity.setId(clazz.getId());
            gradeEntity.setClassName(clazz.getName());
            gradeEntity.setSchoolId(clazz.getOrganizationId());
            // teamId is filled from the class's term id.
            gradeEntity.setTeamId(clazz.getTermId());
            gradeEntity.setClassImage(clazz.getImage());
            List<Long> studentIdList = userClassService.list4Student(clazz.getId());

            // stuNum ends up as the number of student ids, with an empty list giving 0.
            if(studentIdList.size() > 0){
                gradeEntity.setStuNum(studentIdList.size());
            }
            else {
                gradeEntity.setStuNum(0);
            }
            list.add(gradeEntity);
        }

        return list;
    }

    /**
     * Mirrors the per-item mapping of buildClazzList for a single class. An empty input gives a
     * blank entity instead of null.
     */
    private GradeEntity buildClazz(ClassDto classDto) {
        GradeEntity gradeEntity = new GradeEntity();
        if (Util.isEmpty(classDto)) {
            return gradeEntity;
        }
        gradeEntity.setId(classDto.getId());
        gradeEntity.setClassName(classDto.getName());
        gradeEntity.setSchoolId(classDto.getOrganizationId());
        gradeEntity.setTeamId(classDto.getTermId());
        gradeEntity.setClassImage(classDto.getImage());
        List<Long> studentIdList = userClassService.list4Student(classDto.getId());

        if(studentIdList.size() > 0){
            gradeEntity.setStuNum(studentIdList.size());
        }
        else {
            gradeEntity.setStuNum(0);
        }
        return gradeEntity;
    }

}
