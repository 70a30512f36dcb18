/*
 * Holds the fixture the tests share. start builds a new context with the same rows on each call,
 * page builds the paging argument that the paged class query fills in, and request binds a mock
 * servlet request to the thread, which FetchUser needs before any call. main calls the services in
 * turn over those rows.
 */
package com.weltato.user;

import com.we.PlatformStandIn;
import com.we.base.classes.dto.ClassDto;
import com.we.base.organization.dto.OrganizationDto;
import com.we.base.subject.dto.SubjectDto;
import com.we.base.user.dto.UserDetailDto;
import com.we.base.user.dto.UserDto;
import com.we.biz.subject.dto.SubjectTermDto;
import com.we.biz.user.dto.UserSubjectDto;
import com.we.core.db.page.Page;
import com.weltato.user.entity.UserEntity;
import com.weltato.user.interfaces.IFetchUser;
import com.weltato.user.interfaces.IFileUrlService;
import com.weltato.user.service.GradeBaseService;
import com.weltato.user.service.SchoolBaseService;
import com.weltato.user.service.SubjectBaseService;
import com.weltato.user.service.UserBaseLoginService;

import java.util.Arrays;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Runs each job of the library once, over the in-memory stand-in for the platform in stubs/,
 * and prints what comes back.
 */
public class Example {

    /**
     * Opens the library's Spring context and fills the stand-in: two schools, three classes,
     * two subjects, teachers 7 (user name wang) and 8 (no class) and students 100 to 102.
     */
    public static AnnotationConfigApplicationContext start() {
        // Scanning com.we also registers PlatformStandIn and the beans it declares; each call
        // builds a new context, so each caller of start gets its own copy of the rows.
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.weltato.user", "com.we");
        PlatformStandIn platform = context.getBean(PlatformStandIn.class);
        // School 1 has area code 101 and school 2 has area code 102; GradeBaseServiceTest filters
        // by 102 to single out school 2's class.
        platform.organizations.put(1L, new OrganizationDto(1, "No1School", "101"));
        platform.organizations.put(2L, new OrganizationDto(2, "No2School", "102"));
        // Arguments are id, name, school, term and image. Classes 200 and 300 are in school 1 and
        // term 11, and class 400 is in school 2 and term 12.
        platform.classes.put(200L, new ClassDto(200, "一班", 1, 11, "200.png"));
        platform.classes.put(300L, new ClassDto(300, "二班", 1, 11, "300.png"));
        platform.classes.put(400L, new ClassDto(400, "三班", 2, 12, "400.png"));
        platform.subjects.put(1L, new SubjectDto(1, "数学", "MATH"));
        platform.subjects.put(2L, new SubjectDto(2, "语文", "CHINESE"));
        // Pairs are (subject, term): term 11 holds subjects 1 and 2, and term 12 holds subject 1.
        // Class 200 and user 100 are both in term 11, so both list 数学 and 语文.
        platform.subjectTerms.addAll(Arrays.asList(new SubjectTermDto(1, 11), new SubjectTermDto(2, 11), new SubjectTermDto(1, 12)));
        // 学科9已不存在
        platform.userSubjects.addAll(Arrays.asList(new UserSubjectDto(1, 7), new UserSubjectDto(9, 7)));
        // No entry is put for teacher 8, so getClassIdList(8) is expected to be null.
        platform.teacherClasses.put(7L, Arrays.asList(200L, 300L));
        // Class 200 has two students and class 300 has none, so teacher 7's classes report student
        // counts 2 and 0.
        platform.classStudents.put(200L, Arrays.asList(100L, 101L));
        platform.classStudents.put(400L, Arrays.asList(102L));
        platform.userTerms.put(100L, 11L);
        // The user row and its detail share id 7, and login of wang is expected to return both.
        platform.users.add(new UserDto(7, "wang"));
        platform.userDetails.put(7L, new UserDetailDto(7, "王老师"));
        return context;
    }

    /**
     * Sets only pageNo, counted from 1, and pageSize; GradeBaseServiceTest expects the paged query
     * to write totalCount and pageCount back into this same object.
     */
    public static Page page(int pageNo, int pageSize) {
        Page page = new Page();
        page.setPageNo(pageNo);
        page.setPageSize(pageSize);
        return page;
    }

    /** Stands in for the web host: makes a request with these parameters the current one. */
    public static void request(String... namesAndValues) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // Arguments are read as name, value pairs; an odd count makes the last index throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            request.addParameter(namesAndValues[i], namesAndValues[i + 1]);
        }
        // The request is bound to the thread through RequestContextHolder and stays until the next
        // call replaces it, so each test sets its own.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    public static void main(String[] args) {
        try (AnnotationConfigApplicationContext context = start()) {
            SchoolBaseService schools = context.getBean(SchoolBaseService.class);
            System.out.println("school 1: " + schools.get(1));
            System.out.println("name of school 1: " + schools.getName(1));
            System.out.println("schools named \"No 1\": " + schools.querySchools4SchoolName("No 1"));

            SubjectBaseService subjects = context.getBean(SubjectBaseService.class);
            // Teacher 7 is linked to subject 1 and to subject 9, which has no row, so the second
            // entry is a blank SubjectEntity.
            System.out.println("subjects of teacher 7: " + subjects.list4Teacher(7L));
            System.out.println("subject 2: " + subjects.get(2));
            System.out.println("subjects of class 200: " + subjects.listByClassId(200));
            System.out.println("subjects of student 100: " + subjects.listByUserId(100));

            GradeBaseService grades = context.getBean(GradeBaseService.class);
            System.out.println("classes of teacher 7: " + grades.list4Teacher(7L));
            System.out.println("class ids of teacher 7: " + grades.getClassIdList(7));
            System.out.println("classes of student 102: " + grades.list4Student(102L));
            System.out.println("class 200: " + grades.get(200L));
            System.out.println("classes 200 and 400: " + grades.list(new Long[] {200L, 400L}));
            // Comma-separated ids; an empty piece, as in 300,,400, throws NumberFormatException.
            System.out.println("classes \"300,400\": " + grades.list("300,400"));
            System.out.println("classes [200, 300]: " + grades.list(Arrays.asList(200L, 300L)));
            Page page = page(1, 2);
            // Three classes at page size 2: page 1 holds 200 and 300, totalCount is 3 and
            // pageCount is (3 + 2 - 1) / 2 = 2. District 0 leaves both rows in.
            System.out.println("classes of schools 1 and 2, page 1: " + grades.queryGradesBySchoolIds(Arrays.asList(1L, 2L), 0, page)
                    + ", " + page.getTotalCount() + " in all, " + page.getPageCount() + " pages");
            System.out.println("classes of teacher 7 but 300: " + grades.list4NotIn(Arrays.asList(300L), 7));

            UserBaseLoginService login = context.getBean(UserBaseLoginService.class);
            System.out.println("login wang: " + login.login("wang"));
            System.out.println("login nobody: " + login.login("nobody"));

            IFetchUser fetchUser = context.getBean(IFetchUser.class);
            request("userId", "7", "userType", "2", "trueName", "王老师");
            // Both calls read the userId parameter, so both print 7.
            System.out.println("current user id: " + fetchUser.getCurrentUserId() + ", " + fetchUser.getCurrentUserIdWithEx());
            UserEntity user = fetchUser.getCurrentUser();
            System.out.println("current user: " + user + ", teacher: " + user.isTeacher());

            IFileUrlService fileUrls = context.getBean(IFileUrlService.class);
            fileUrls.setFileUrl("http://localhost:8080/files/", 0);
            fileUrls.setFileUrl("http://localhost:8080/images/", 1);
            System.out.println("file server: " + fileUrls.getFileServerUrl() + ", images: " + fileUrls.getFileServerUrl(1));
        }
    }
}
