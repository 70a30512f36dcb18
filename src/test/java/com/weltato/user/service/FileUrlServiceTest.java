/*
 * Checks that the URLs set for types 0 and 1 are kept apart and that the no-argument getter reads
 * type 0.
 */
package com.weltato.user.service;

import com.weltato.user.Example;
import com.weltato.user.interfaces.IFileUrlService;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class FileUrlServiceTest {

    @Test
    void keepsOneUrlPerTypeWithTypeZeroAsDefault() {
        // A fresh context starts with an empty URL map.
        IFileUrlService fileUrls = Example.start().getBean(IFileUrlService.class);
        fileUrls.setFileUrl("http://localhost/files/", 0);
        fileUrls.setFileUrl("http://localhost/images/", 1);
        assertEquals("http://localhost/files/", fileUrls.getFileServerUrl());
        assertEquals("http://localhost/images/", fileUrls.getFileServerUrl(1));
    }
}
