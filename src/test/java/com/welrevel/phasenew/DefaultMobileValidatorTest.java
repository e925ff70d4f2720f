/*
 * Checks DefaultMobileValidator against its shipped settings and against a properties file written
 * to a temporary folder. A fresh validator is built and initialised before each test, so no state
 * carries from one test to the next. Each fixed number is expected to match exactly one operator,
 * and NONE matches none.
 */
package com.welrevel.phasenew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DefaultMobileValidatorTest {
    private static final String CHINA_MOBILE = "13800138000";
    private static final String UNICOM = "13012345678";
    private static final String TELCOM = "18912345678";
    private static final String NONE = "12345678901";

    /**
     * TemporaryFolder gives each test a new directory and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DefaultMobileValidator validator;

    @Before
    public void loadShippedFile() {
        validator = new DefaultMobileValidator();
        validator.init();
    }

    @Test
    public void initReadsIdsFromTheGivenFileAndSurvivesAMissingOne() throws Exception {
        File file = folder.newFile("ids.properties");
        // The telcom id x9 is not a number, and the test expects TELCOM to keep id 3, the shipped
        // value.
        Files.write(file.toPath(), Arrays.asList("operator.chinaMobile=138", "operator.unicomMobile=130",
                "operator.telcomMobile=189", "operator.chinaMobile.id=7", "operator.unicom.id=8", "operator.telcom.id=x9"));
        DefaultMobileValidator custom = new DefaultMobileValidator();
        // Both setters come before init, because init is where the file is read.
        custom.setFilePath(folder.getRoot().getPath());
        custom.setFileName("ids.properties");
        custom.init();
        assertEquals(7, custom.getOperatorId(CHINA_MOBILE));
        assertEquals(8, custom.getOperatorId(UNICOM));
        assertEquals(3, custom.getOperatorId(TELCOM));

        DefaultMobileValidator missing = new DefaultMobileValidator();
        missing.setFilePath(folder.getRoot().getPath());
        missing.setFileName("absent.properties");
        // A missing file must not make init throw, and with nothing loaded even the ALL type
        // matches no number.
        missing.init();
        assertFalse(missing.isMobile(CHINA_MOBILE, "ALL"));
    }

    @Test
    public void isValidMobileNeedsElevenDigitsWithAnOperatorPrefix() {
        assertTrue(validator.isValidMobile(CHINA_MOBILE));
        assertTrue(validator.isValidMobile(UNICOM));
        assertTrue(validator.isValidMobile(TELCOM));
        // The bad inputs are ten digits, twelve digits, a letter in place of a digit, null, and
        // eleven digits with no known prefix.
        for (String bad : new String[] {"1380013800", "138001380001", "1380013800a", null, NONE}) {
            assertFalse(bad, validator.isValidMobile(bad));
        }
    }

    @Test
    public void eachOperatorCheckAcceptsOnlyItsOwnNumbers() {
        assertTrue(validator.isChinaMobile(CHINA_MOBILE));
        assertFalse(validator.isUnicomMobile(CHINA_MOBILE));
        assertFalse(validator.isTelcomMobile(CHINA_MOBILE));
        assertTrue(validator.isUnicomMobile(UNICOM));
        assertFalse(validator.isChinaMobile(UNICOM));
        assertFalse(validator.isTelcomMobile(UNICOM));
        assertTrue(validator.isTelcomMobile(TELCOM));
        assertFalse(validator.isChinaMobile(TELCOM));
        assertFalse(validator.isUnicomMobile(TELCOM));

        // ALL accepts a number of any operator. Type names are upper case and matched exactly, so
        // lower case, unknown names and null are rejected.
        assertTrue(validator.isMobile(TELCOM, "ALL"));
        assertTrue(validator.isMobile(CHINA_MOBILE, "CHINAMOBILE"));
        assertTrue(validator.isMobile(UNICOM, "UNICOM"));
        assertTrue(validator.isMobile(TELCOM, "TELCOM"));
        assertFalse(validator.isMobile(UNICOM, "TELCOM"));
        assertFalse(validator.isMobile(UNICOM, "OTHER"));
        assertFalse(validator.isMobile(UNICOM, "unicom"));
        assertFalse(validator.isMobile(UNICOM, null));
    }

    @Test
    public void getOperatorIdMapsShippedIdsAndZeroForNone() {
        assertEquals(1, validator.getOperatorId(CHINA_MOBILE));
        assertEquals(2, validator.getOperatorId(UNICOM));
        assertEquals(3, validator.getOperatorId(TELCOM));
        // Zero is the id for a number that matches no operator.
        assertEquals(0, validator.getOperatorId(NONE));
    }
}
