/*
 * Classifies 11-digit phone number strings by carrier, using prefix patterns read from a
 * properties file. Callers may set the file path and name, then call init, which builds one
 * anchored regex per carrier plus a combined one and reads optional numeric carrier ids. Every
 * check requires exactly eleven digits and a match on the stored pattern, so before init sets a
 * pattern, checks against it return false.
 */
package com.welrevel.phasenew;

import com.techcenter.util.PropertyFileReader;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultMobileValidator implements IMobileValidator {
    private static final Logger logger = LoggerFactory.getLogger(DefaultMobileValidator.class);
    /**
     * Built by init; while null, the matching check returns false.
     */
    private String chinaMobileRegex;
    private String unicomRegex;
    private String telcomRegex;
    private String mobileRegex;
    /**
     * Returned by getOperatorId; the defaults 1, 2 and 3 stay unless the file gives a numeric
     * override.
     */
    private int chinaMobileId;
    private int unicomId;
    private int telcomId;
    private String filePath;
    private String fileName;

    public DefaultMobileValidator() {
        this.chinaMobileId = 1;
        this.unicomId = 2;
        this.telcomId = 3;
        // With these defaults init reads "./MobileOperator.properties" where the separator is "/".
        this.filePath = ".";
        this.fileName = "MobileOperator.properties";
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void init() {
        try {
            // setFilePath and setFileName only take effect if called before this.
            PropertyFileReader rb = PropertyFileReader.getInstance(this.filePath + File.separator + this.fileName);
            // The property text becomes the group's alternatives, so "134|135" yields
            // ^(134|135)\d*, accepting any digits after either prefix.
            this.chinaMobileRegex = "^(" + rb.getPropertyValues("operator.chinaMobile") + ")\\d*";
            this.unicomRegex = "^(" + rb.getPropertyValues("operator.unicomMobile") + ")\\d*";
            this.telcomRegex = "^(" + rb.getPropertyValues("operator.telcomMobile") + ")\\d*";
            this.mobileRegex = "^(" + rb.getPropertyValues("operator.chinaMobile") + "|" + rb.getPropertyValues("operator.unicomMobile") + "|" + rb.getPropertyValues("operator.telcomMobile") + ")\\d*";
            // isNumeric rejects empty, signed or non-digit text, so "-4" or "4a" keeps the default
            // id.
            if (isNumeric(rb.getPropertyValues("operator.chinaMobile.id"))) {
                this.chinaMobileId = Integer.parseInt(rb.getPropertyValues("operator.chinaMobile.id"));
            }

            if (isNumeric(rb.getPropertyValues("operator.unicom.id"))) {
                this.unicomId = Integer.parseInt(rb.getPropertyValues("operator.unicom.id"));
            }

            if (isNumeric(rb.getPropertyValues("operator.telcom.id"))) {
                this.telcomId = Integer.parseInt(rb.getPropertyValues("operator.telcom.id"));
            }
        } catch (IOException e) {
            if (logger.isErrorEnabled()) {
                logger.error(e.getMessage(), e);
            }
        }

    }

    public boolean isValidMobile(String mobile) {
        // The \d{11} check fixes the length, since \d* allows any count; "1351234567" (ten digits)
        // fails even with prefix 135.
        return mobile != null && mobile.matches("\\d{11}") && this.mobileRegex != null && mobile.matches(this.mobileRegex);
    }

    public boolean isChinaMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{11}") && this.chinaMobileRegex != null && mobile.matches(this.chinaMobileRegex);
    }

    public boolean isUnicomMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{11}") && this.unicomRegex != null && mobile.matches(this.unicomRegex);
    }

    public boolean isTelcomMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{11}") && this.telcomRegex != null && mobile.matches(this.telcomRegex);
    }

    public boolean isMobile(String mobile, String operatorType) {
        try {
            // valueOf is case-sensitive and throws on unknown or null names; the catch turns that
            // into false, so "unicom" gives false.
            MobileOperator operator = MobileOperator.valueOf(operatorType);
            switch(operator) {
            case ALL:
                return this.isValidMobile(mobile);
            case CHINAMOBILE:
                return this.isChinaMobile(mobile);
            case UNICOM:
                return this.isUnicomMobile(mobile);
            case TELCOM:
                return this.isTelcomMobile(mobile);
            default:
                return this.isValidMobile(mobile);
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Carriers are tried in order China Mobile, Unicom, Telcom, so a number matching several gets
     * the earliest id; 0 means none matched.
     */
    public int getOperatorId(String mobile) {
        if (this.isChinaMobile(mobile)) {
            return this.chinaMobileId;
        } else if (this.isUnicomMobile(mobile)) {
            return this.unicomId;
        } else {
            return this.isTelcomMobile(mobile) ? this.telcomId : 0;
        }
    }

    // true only for a non-empty string of ASCII digits
    private static boolean isNumeric(String str) {
        if (str != null && str.length() != 0) {
            int sz = str.length();

            for(int i = 0; i < sz; ++i) {
                char chr = str.charAt(i);
                if (chr < '0' || chr > '9') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }
}
