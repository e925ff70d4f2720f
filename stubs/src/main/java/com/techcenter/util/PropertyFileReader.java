package com.techcenter.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the PropertyFileReader of another library that no registry serves: only the two
 * members DefaultMobileValidator.init() calls, reading a plain properties file.
 */
public class PropertyFileReader {
    private final Properties properties = new Properties();

    private PropertyFileReader() {
    }

    // A missing or unreadable file throws IOException.
    public static PropertyFileReader getInstance(String path) throws IOException {
        PropertyFileReader reader = new PropertyFileReader();
        try (InputStream in = new FileInputStream(path)) {
            reader.properties.load(in);
        }
        return reader;
    }

    // null when the key is absent
    public String getPropertyValues(String key) {
        return this.properties.getProperty(key);
    }
}
