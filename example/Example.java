/*
 * Prints, for each command-line number, whether it is a valid mobile, which operator names the
 * validator accepts for it, and its operator id, using one validator loaded from its default
 * settings.
 */
import com.welrevel.phasenew.DefaultMobileValidator;
import com.welrevel.phasenew.MobileOperator;

/** Prints, for each number given, isValidMobile, the operator names isMobile accepts, and the id. */
public class Example {
    public static void main(String[] args) {
        DefaultMobileValidator validator = new DefaultMobileValidator();
        validator.init();
        for (String mobile : args) {
            StringBuilder names = new StringBuilder();
            for (MobileOperator operator : MobileOperator.values()) {
                // Each enum constant's name is the operator string, and the tests show these
                // strings are matched case-sensitively.
                if (validator.isMobile(mobile, operator.name())) {
                    names.append(' ').append(operator.name());
                }
            }
            System.out.println(mobile + " " + validator.isValidMobile(mobile) + names + " " + validator.getOperatorId(mobile));
        }
    }
}
