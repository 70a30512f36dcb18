// Stand-in for the platform's base and business services: in-memory rows that its caller fills.
package com.we;

import com.we.base.classes.dto.ClassDto;
import com.we.base.classes.param.ClassOrganizationIdListParam;
import com.we.base.classes.service.IClassBaseService;
import com.we.base.common.service.ObjectIdParam;
import com.we.base.organization.dto.OrganizationDto;
import com.we.base.organization.param.OrganizationGetByNameParam;
import com.we.base.organization.service.IOrganizationBaseService;
import com.we.base.subject.dto.SubjectDto;
import com.we.base.subject.service.ISubjectBaseService;
import com.we.base.user.dto.UserDetailDto;
import com.we.base.user.dto.UserDto;
import com.we.base.user.service.IUserBaseService;
import com.we.base.user.service.IUserDetailBaseService;
import com.we.biz.subject.dto.SubjectTermDto;
import com.we.biz.subject.service.ISubjectTermService;
import com.we.biz.user.dto.UserSubjectDto;
import com.we.biz.user.service.IUserClassService;
import com.we.biz.user.service.IUserSubjectService;
import com.we.biz.user.service.IUserTermService;
import com.we.core.db.page.Page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Service;

@Service
public class PlatformStandIn implements IClassBaseService, IUserClassService, IUserSubjectService, IUserTermService,
        IUserBaseService {

    public final Map<Long, OrganizationDto> organizations = new LinkedHashMap<>();
    public final Map<Long, ClassDto> classes = new LinkedHashMap<>();
    public final Map<Long, SubjectDto> subjects = new HashMap<>();
    public final List<SubjectTermDto> subjectTerms = new ArrayList<>();
    public final List<UserSubjectDto> userSubjects = new ArrayList<>();
    public final Map<Long, List<Long>> teacherClasses = new HashMap<>();   // 老师id -> 班级id
    public final Map<Long, List<Long>> classStudents = new HashMap<>();    // 班级id -> 学生id
    public final Map<Long, Long> userTerms = new HashMap<>();              // 用户id -> 学期id
    public final List<UserDto> users = new ArrayList<>();
    public final Map<Long, UserDetailDto> userDetails = new HashMap<>();  // 用户id -> 用户详情

    // The services below share method names with the ones this class implements but differ in
    // return type, so they are beans made here over the same rows.
    @Bean
    public IOrganizationBaseService organizationService() {
        return new IOrganizationBaseService() {
            @Override
            public OrganizationDto get(long id) {
                return organizations.get(id);
            }

            @Override
            public List<OrganizationDto> findLikeName(OrganizationGetByNameParam param) {
                return organizations.values().stream()
                        .filter(organization -> organization.getName().contains(param.getName()))
                        .collect(Collectors.toList());
            }
        };
    }

    @Bean
    public ISubjectBaseService subjectService() {
        return subjects::get;
    }

    @Bean
    public ISubjectTermService subjectTermService() {
        return param -> subjectTerms.stream()
                .filter(subjectTerm -> subjectTerm.getTermId() == param.getObjectId())
                .collect(Collectors.toList());
    }

    @Bean
    public IUserDetailBaseService userDetailService() {
        return userDetails::get;
    }

    @Override
    public List<UserSubjectDto> list(ObjectIdParam param) {
        return userSubjects.stream()
                .filter(userSubject -> userSubject.getUserId() == param.getObjectId())
                .collect(Collectors.toList());
    }

    @Override
    public ClassDto get(long id) {
        return classes.get(id);
    }

    @Override
    public List<ClassDto> list(List<Long> ids, Page page) {
        return ids.stream().map(classes::get).filter(Objects::nonNull).collect(Collectors.toList());
    }

    @Override
    public Page<ClassDto> listByOrganizationIdsPage(ClassOrganizationIdListParam param, Page page) {
        List<ClassDto> all = classes.values().stream()
                .filter(clazz -> param.getOrganizationIds().contains(clazz.getOrganizationId()))
                .collect(Collectors.toList());
        int from = Math.min((page.getPageNo() - 1) * page.getPageSize(), all.size());
        Page<ClassDto> result = new Page<>();
        result.setList(new ArrayList<>(all.subList(from, Math.min(from + page.getPageSize(), all.size()))));
        result.setTotalCount(all.size());
        result.setPageCount((all.size() + page.getPageSize() - 1) / page.getPageSize());
        return result;
    }

    @Override
    public List<ClassDto> list4Class(ObjectIdParam param) {
        long userId = param.getObjectId();
        List<Long> taught = teacherClasses.getOrDefault(userId, Collections.emptyList());
        return classes.values().stream()
                .filter(clazz -> taught.contains(clazz.getId()) || list4Student(clazz.getId()).contains(userId))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    public List<Long> list4Student(long classId) {
        return classStudents.getOrDefault(classId, Collections.emptyList());
    }

    @Override
    public UserDto getByName(String name) {
        return users.stream().filter(user -> user.getName().equals(name)).findFirst().orElse(null);
    }

    @Override
    public long getTermByUserId(long userId) {
        return userTerms.getOrDefault(userId, 0L);
    }
}
