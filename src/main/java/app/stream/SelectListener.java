/*
 * Callback passing a core.ConnectListener together with an int id.
 */
package app.stream;

public interface SelectListener {

    void onSelect(core.ConnectListener connector, int id);

}
