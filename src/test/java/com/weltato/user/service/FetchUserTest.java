/*
 * Checks FetchUser against mock requests. A full parameter set binds onto UserEntity, with
 * userType 2 read as a teacher. A request without userId gives a null id, an
 * IllegalArgumentException from the checked getter and a user who is not a teacher.
 */
package com.weltato.user.service;

import com.weltato.user.Example;
import com.weltato.user.entity.UserEntity;
import com.weltato.user.interfaces.IFetchUser;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FetchUserTest {

    /**
     * One context is shared by both tests; each test binds its own request first, so their order
     * does not matter.
     */
    static IFetchUser fetchUser = Example.start().getBean(IFetchUser.class);

    @Test
    void readsUserFromRequest() {
        Example.request("userId", "7", "userType", "2", "trueName", "王老师", "schoolId", "1");
        assertEquals(Long.valueOf(7), fetchUser.getCurrentUserIdWithEx());
        UserEntity user = fetchUser.getCurrentUser();
        assertEquals(Long.valueOf(7), user.getId());
        assertEquals("王老师", user.getTrueName());
        assertEquals(Long.valueOf(1), user.getSchoolId());
        assertTrue(user.isTeacher());
    }

    @Test
    void requestWithoutUserId() {
        // userType is present but empty, and userId is absent altogether.
        Example.request("userType", "");
        assertNull(fetchUser.getCurrentUserId());
        assertThrows(IllegalArgumentException.class, fetchUser::getCurrentUserIdWithEx);
        assertFalse(fetchUser.getCurrentUser().isTeacher());
    }
}
