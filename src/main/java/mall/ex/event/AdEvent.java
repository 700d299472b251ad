/*
 * Event object holding a single int type code, which can be changed after construction.
 */
package mall.ex.event;

public class AdEvent {
    private  int type;

    public int getType() {
        return type;
    }

    public AdEvent(int type){
        this.type=type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
