package maria.ui.document.display;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Class dedicated to language management.
 */
public class LanguageManager {
    /**
     * Current Locale used by ResourceBundle.
     */
    private static Locale currentLocale = new Locale("en","US");

    /**
     * ResourceBundle for language.propeties
     */
    private static ResourceBundle strings  = ResourceBundle.getBundle("maria.ui.resources.Language", currentLocale);

    /**
     * this method returns a string correspondent to the key
     * @param key
     * @return
     */
    public static String getString(String key){
        return strings.getString(key);
    }

    /**
     * sets current language locale
     * @param locale current locale
     */
    public static void setLocale(Locale locale){
        if (locale != null) {
            currentLocale = locale;
        }
        strings  = ResourceBundle.getBundle("maria.ui.resources.Language", currentLocale);
    }

}
