/*
 * Carries one String, given at construction and changeable later; its value is never checked, so
 * null passes straight through.
 */
package mall.ex.common.bean;

public class LanguageMessage {
    String Language;
    public LanguageMessage(String Language) {
        this.Language = Language;
    }
    public String getLanguage() {
        return this.Language;
    }

    public void setLanguage(String Language) {
        this.Language = Language;
    }
}
