/*
 * Resolves SubjectEntity lists by three routes: a teacher's subject relations, a class's term, or
 * a user's term. For a class or user, it first finds a term id. It then lists the subject-term
 * relations for that term and fetches each subject by id. Entities are built by
 * buildSubjectEntity, except in listByUserId, which uses BeanTransferUtil. Every lookup is
 * read-only, and each listed subject costs one subject-service call.
 */
package com.weltato.user.service;

import com.weltato.user.entity.SubjectEntity;
import com.we.base.classes.dto.ClassDto;
import com.we.base.classes.service.IClassBaseService;
import com.we.base.common.enums.ProductTypeEnum;
import com.we.base.common.enums.RelationTypeEnum;
import com.we.base.common.service.ObjectIdParam;
import com.we.base.subject.dto.SubjectDto;
import com.we.base.subject.service.ISubjectBaseService;
import com.we.biz.subject.dto.SubjectTermDto;
import com.we.biz.subject.service.ISubjectTermService;
import com.we.biz.user.dto.UserSubjectDto;
import com.we.biz.user.service.IUserClassService;
import com.we.biz.user.service.IUserSubjectService;
import com.we.biz.user.service.IUserTermService;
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
public class SubjectBaseService {

    public static final int PRODUCT_TYPE = 0;

    @Autowired
    private ISubjectBaseService subjectService;
    @Autowired
    private IUserSubjectService userSubjectService;
    @Autowired
    private IClassBaseService classService;
    @Autowired
    private ISubjectTermService subjectTermService;

    @Autowired
    private IUserClassService userClassService;
    @Autowired
    private IUserTermService userTermService;

    /**
     * [老师端，根据老师id，查询老师的学科列表]
     * @param userId 老师id
     * @return
     */
    public List<SubjectEntity> list4Teacher(Long userId) {
        // Each user-subject relation costs a separate subjectService.get call.
        ExceptionUtil.checkId(userId,"用户");
        List<SubjectEntity> list = CollectionUtil.list();

        //1. 根据老师的id，（userId查询老师教的学科
        List<UserSubjectDto> userSubjectList = userSubjectService.list(new ObjectIdParam(userId, RelationTypeEnum.USER.intKey(), 1, ProductTypeEnum.USER_SUBJECT.intKey()));
        for (UserSubjectDto userSubjectDto : userSubjectList
             ) {
            //根据subjectid从科目表哪儿拿到数据
            SubjectDto subjectDto = subjectService.get(userSubjectDto.getSubjectId());
            // A missing subject still adds an empty entity, so the result always has one entry per
            // relation.
            SubjectEntity subjectEntity = buildSubjectEntity(subjectDto);
            list.add(subjectEntity);
        }
        return list;
    }

    /**
     * [根据学科id，查询学科实体]
     * @param subjectId 学科id
     * @return
     */
    public SubjectEntity get(long subjectId) {
        ExceptionUtil.checkId(subjectId,"学科");
        SubjectDto subjectDto = subjectService.get(subjectId);
        return buildSubjectEntity(subjectDto);
    }

    /**
     * [根据班级id（classId），查询所有学科列表]
     * @param classId 班级id
     * @return
     */
    public List<SubjectEntity> listByClassId(long classId) {
        // The route is class, then its term id, then subject-term relations, then each subject.
        ExceptionUtil.checkId(classId,"班级");
        ClassDto classDto = classService.get(classId);
        List<SubjectTermDto> list = subjectTermService.list(new ObjectIdParam(classDto.getTermId(), RelationTypeEnum.TERM.intKey(), 2, ProductTypeEnum.SUBJECT_TERM.intKey()));
        List<SubjectEntity> subjectEntityList = CollectionUtil.list();
        for (SubjectTermDto subjectTermDto: list
             ) {
            // Going through this.get re-checks each subjectId and builds the entity with
            // buildSubjectEntity, so imageUrl is "".
            SubjectEntity subjectEntity = get(subjectTermDto.getSubjectId());
            subjectEntityList.add(subjectEntity);
        }
        return subjectEntityList;
    }

    /**
     * [根据用户id，获取所在班级的所有学科列表]
     * @param userId
     * @return
     */
    public List<SubjectEntity> listByUserId(long userId) {
        // This runs the same term-to-subject query as listByClassId, but the term comes from the
        // user.
        ExceptionUtil.checkId(userId, "用户");
        List<SubjectEntity> list = CollectionUtil.list();

        long termId = userTermService.getTermByUserId(userId);
        List<SubjectTermDto> subjectTermDtos = subjectTermService.list(new ObjectIdParam(termId, RelationTypeEnum.TERM.intKey(), 2, ProductTypeEnum.SUBJECT_TERM.intKey()));
        for (SubjectTermDto subjectTermDto : subjectTermDtos) {
            SubjectDto subjectDto = subjectService.get(subjectTermDto.getSubjectId());
            // BeanTransferUtil is used here instead of buildSubjectEntity, so imageUrl is not
            // forced to "". The entities carry whatever properties that utility copies.
            SubjectEntity subjectEntity = BeanTransferUtil.toObject(subjectDto, SubjectEntity.class);
            list.add(subjectEntity);
        }
        return list;
    }
    // ********************* privete 开始 *****************************
    private SubjectEntity buildSubjectEntity(SubjectDto subjectDto) {
        // An empty DTO gives a new entity with no id. Otherwise only id, name and code are copied,
        // and imageUrl is set to "".
        SubjectEntity subjectEntity = new SubjectEntity();
        if(Util.isEmpty(subjectDto)){return subjectEntity;}
        subjectEntity.setId(subjectDto.getId());
        subjectEntity.setName(subjectDto.getName());
        subjectEntity.setCode(subjectDto.getCode());
        subjectEntity.setImageUrl("");                                                       //subjectDto里没有imageurl
        return subjectEntity;
    }
}
