/*
 * Checks phone numbers against carrier patterns and maps them to carrier ids.
 */
package com.welrevel.phasenew;

public interface IMobileValidator {
    boolean isValidMobile(String mobile);

    boolean isChinaMobile(String mobile);

    boolean isUnicomMobile(String mobile);

    boolean isTelcomMobile(String mobile);

    boolean isMobile(String mobile, String operatorType);

    int getOperatorId(String mobile);
}
