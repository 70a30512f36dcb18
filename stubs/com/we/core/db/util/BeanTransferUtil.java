// Stand-in for the platform's BeanTransferUtil: only the members this library calls.
package com.we.core.db.util;

import org.springframework.beans.BeanUtils;

public class BeanTransferUtil {

    public static <T> T toObject(Object source, Class<T> type) {
        if (source == null) {
            return null;
        }
        T target = BeanUtils.instantiateClass(type);
        BeanUtils.copyProperties(source, target);
        return target;
    }
}
