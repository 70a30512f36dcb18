// Stand-in for the platform's ExceptionUtil: only the members this library calls.
package com.we.core.common.util;

public class ExceptionUtil {

    public static void checkId(Long id, String msg) {
        if (id == null || id <= 0) {
            throw new IllegalArgumentException(msg);
        }
    }

    public static void checkEmpty(Object obj, String msg) {
        if (Util.isEmpty(obj)) {
            throw new IllegalArgumentException(msg);
        }
    }
}
