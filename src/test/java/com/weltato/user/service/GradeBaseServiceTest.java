/*
 * Checks GradeBaseService over the rows from Example.start. It looks up classes by teacher with
 * student counts, by student, by id in three input forms, by schools with paging and a district
 * code, and by teacher minus excluded ids.
 */
package com.weltato.user.service;

import com.we.core.db.page.Page;
import com.weltato.user.Example;
import com.weltato.user.entity.GradeEntity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class GradeBaseServiceTest {

    static GradeBaseService grades = Example.start().getBean(GradeBaseService.class);

    static List<Long> ids(List<GradeEntity> list) {
        return list.stream().map(GradeEntity::getId).collect(Collectors.toList());
    }

    @Test
    void listsTeacherClassesWithStudentCounts() {
        List<GradeEntity> list = grades.list4Teacher(7L);
        assertEquals(Arrays.asList(200L, 300L), ids(list));
        // Class 200 has students 100 and 101; class 300 has none listed, giving 0.
        assertEquals(2, list.get(0).getStuNum());
        assertEquals(0, list.get(1).getStuNum());
        assertEquals(Arrays.asList(200L, 300L), grades.getClassIdList(7));
        // Teacher 8 has no classes, and null is expected rather than an empty list.
        assertNull(grades.getClassIdList(8));
    }

    @Test
    void listsStudentClasses() {
        assertEquals(Arrays.asList(400L), ids(grades.list4Student(102L)));
    }

    @Test
    void getsClassById() {
        GradeEntity grade = grades.get(200L);
        assertEquals("一班", grade.getClassName());
        assertEquals(Long.valueOf(11), grade.getTeamId());
    }

    @Test
    void listsClassesByIds() {
        assertEquals(Arrays.asList(200L, 400L), ids(grades.list(new Long[] {200L, 400L})));
        assertEquals(Arrays.asList(300L, 400L), ids(grades.list("300,400")));
        assertEquals(Arrays.asList(200L), ids(grades.list(Arrays.asList(200L))));
        // The empty piece between the commas fails to parse.
        assertThrows(NumberFormatException.class, () -> grades.list("300,,400"));
    }

    @Test
    void pagesClassesOfSchoolsWithDistrictFilter() {
        Page page = Example.page(1, 2);
        List<Map<String, Object>> rows = grades.queryGradesBySchoolIds(Arrays.asList(1L, 2L), 0, page);
        // Rows are maps keyed Id, ClassName and schoolName, with the capitals as written; page 1
        // of size 2 holds the first two of the three classes.
        assertEquals(Arrays.asList(200L, 300L), rows.stream().map(row -> row.get("Id")).collect(Collectors.toList()));
        assertEquals("No1School", rows.get(0).get("schoolName"));
        // Three classes at size 2 give pageCount (3 + 2 - 1) / 2 = 2, written into the page passed
        // in.
        assertEquals(3, page.getTotalCount());
        assertEquals(2, page.getPageCount());
        // 102 is school 2's area code. Page 1 holds only school 1's classes 200 and 300, so the
        // filter is expected to apply within the fetched page, leaving it empty, while page 2
        // holds 三班.
        assertEquals(0, grades.queryGradesBySchoolIds(Arrays.asList(1L, 2L), 102, Example.page(1, 2)).size());
        assertEquals("三班", grades.queryGradesBySchoolIds(Arrays.asList(1L, 2L), 102, Example.page(2, 2)).get(0).get("ClassName"));
    }

    @Test
    void listsTeacherClassesNotInList() {
        assertEquals(Arrays.asList(200L), ids(grades.list4NotIn(Arrays.asList(300L), 7)));
    }

    @Test
    void rejectsEmptyIds() {
        assertThrows(IllegalArgumentException.class, () -> grades.list(new Long[0]));
        assertThrows(IllegalArgumentException.class, () -> grades.list4Teacher(null));
    }
}
