/*
 * Plain user record with a teacher check based on the numeric user type code.
 */
package com.weltato.user.entity;

import com.we.core.common.util.Util;
import lombok.Data;

@Data
public class UserEntity {
    private Long id;
    private String name;
    private String userType;
    private Long schoolId;
    private String trueName;
    private String nickName;
    private String userImage;
    private boolean male; // 男
    private int grade;
    private boolean leader;
    private long districtId;

    /**
     * Returns false for an empty userType; otherwise it parses it, so "2" gives true and a
     * non-numeric value throws NumberFormatException.
     */
    public boolean isTeacher() {
        if (Util.isEmpty(userType)) {
            return false;
        }
        // 用户类型 2 为教师
        return Integer.parseInt(userType) == 2;
    }
}
