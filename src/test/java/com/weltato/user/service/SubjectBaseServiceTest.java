/*
 * Checks SubjectBaseService: a teacher's linked subjects, one subject by id, and the subjects of
 * the term a class or a user belongs to, plus rejection of id 0.
 */
package com.weltato.user.service;

import com.weltato.user.Example;
import com.weltato.user.entity.SubjectEntity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SubjectBaseServiceTest {

    static SubjectBaseService subjects = Example.start().getBean(SubjectBaseService.class);

    static List<String> names(List<SubjectEntity> list) {
        return list.stream().map(SubjectEntity::getName).collect(Collectors.toList());
    }

    @Test
    void listsTeacherSubjectsWithBlankEntityForMissingSubject() {
        List<SubjectEntity> list = subjects.list4Teacher(7L);
        // Teacher 7 is linked to subjects 1 and 9. Subject 9 has no row, so its place holds an
        // entity with every field null, and both entries are kept.
        assertEquals(Arrays.asList("数学", null), names(list));
        assertEquals(new SubjectEntity(), list.get(1));
    }

    @Test
    void getsSubjectById() {
        SubjectEntity subject = subjects.get(2);
        assertEquals("CHINESE", subject.getCode());
        // get is expected to give an empty imageUrl, while listByUserId below leaves it null.
        assertEquals("", subject.getImageUrl());
    }

    @Test
    void listsSubjectsOfClassTerm() {
        // Class 200 is in term 11, which holds subjects 1 and 2.
        assertEquals(Arrays.asList("数学", "语文"), names(subjects.listByClassId(200)));
    }

    @Test
    void listsSubjectsOfUserTermWithoutImageUrl() {
        List<SubjectEntity> list = subjects.listByUserId(100);
        assertEquals(Arrays.asList("数学", "语文"), names(list));
        assertNull(list.get(0).getImageUrl());
    }

    @Test
    void rejectsIdZero() {
        assertThrows(IllegalArgumentException.class, () -> subjects.list4Teacher(0L));
        assertThrows(IllegalArgumentException.class, () -> subjects.listByClassId(0));
    }
}
