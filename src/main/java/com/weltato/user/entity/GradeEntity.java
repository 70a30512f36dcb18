/*
 * Class row with school, term, image and student count; Lombok adds accessors and equality.
 */
package com.weltato.user.entity;

import lombok.Data;

@Data
public class GradeEntity {
    private Long id;        // 班级id
    private String className;
    private Long schoolId;
    private Long teamId;    // 学期id
    private String classImage;
    private int stuNum;
}
