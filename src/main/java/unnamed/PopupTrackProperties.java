/*
 * Carries the properties of a popup analytics event: its id, its title, the button element
 * involved and the action taken. Each field is tagged with the sensor property name it is reported
 * under.
 */
package unnamed;

import com.syvetor.basis.statistics.AutoSensorsField;

public class PopupTrackProperties extends JsonSerializable {
    @AutoSensorsField("pop_id")
    public String popId;
    @AutoSensorsField("pop_title")
    public String popTitle;
    @AutoSensorsField("pop_button_element")
    public String popButtonElement;
    @AutoSensorsField("action")
    public String action;
}
