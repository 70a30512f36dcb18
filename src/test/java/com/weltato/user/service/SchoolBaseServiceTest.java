/*
 * Checks SchoolBaseService over schools 1 (No1School) and 2 (No2School): lookup by id, name by id,
 * ids by name, and rejection of id 0.
 */
package com.weltato.user.service;

import com.weltato.user.Example;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SchoolBaseServiceTest {

    static SchoolBaseService schools = Example.start().getBean(SchoolBaseService.class);

    @Test
    void findsSchoolAndItsNameById() {
        assertEquals(Long.valueOf(2), schools.get(2).getId());
        assertEquals("No2School", schools.getName(2));
    }

    @Test
    void findsSchoolIdsByNameWithSpacesRemoved() {
        // "No 1" matches No1School only once its space is removed; a null name is expected to give
        // every school's id.
        assertEquals(Arrays.asList(1L), schools.querySchools4SchoolName("No 1"));
        assertEquals(Arrays.asList(1L, 2L), schools.querySchools4SchoolName(null));
    }

    @Test
    void rejectsIdZero() {
        assertThrows(IllegalArgumentException.class, () -> schools.get(0));
    }
}
