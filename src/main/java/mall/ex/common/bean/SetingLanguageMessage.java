/*
 * Holds one String in the same shape as LanguageMessage, but as a separate class, so code can tell
 * the two apart by type.
 */
package mall.ex.common.bean;

public class SetingLanguageMessage {
    String Language;
    public SetingLanguageMessage(String Language) {
        this.Language = Language;
    }
    public String getLanguage() {
        return this.Language;
    }

    public void setLanguage(String Language) {
        this.Language = Language;
    }
}
