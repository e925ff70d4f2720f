/*
 * Operator names that isMobile accepts; ALL accepts any carrier.
 */
package com.welrevel.phasenew;

public enum MobileOperator {
    ALL,
    CHINAMOBILE,
    UNICOM,
    TELCOM;
}
