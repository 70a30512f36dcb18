// Stand-in for the platform's ArrayUtil: only the members this library calls.
package com.we.core.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayUtil {

    public static <T> List<T> array2List(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
