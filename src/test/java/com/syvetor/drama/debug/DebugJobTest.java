package com.syvetor.drama.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drama part's debug panel, as the debug menu asks the main service for it. */
@RunWith(RobolectricTestRunner.class)
public class DebugJobTest {

    /** The panel has its four items; turning the float-window switch on is remembered. */
    @Test
    public void panelOpensAndItsSwitchIsRemembered() {
        DebugModel panel = ComponentManager.Companion.getInstance().getMainProvider().getDebugModel();
        assertNotNull(panel);
        assertEquals(4, panel.getItems().size());
        DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch floatWindow =
                ((DebugModelItemSwitchFac.DebugModelItemSwitch) panel.getItems().get(0)).getIDebugModelItemSetting();
        assertFalse(floatWindow.defaultValue());
        floatWindow.onChangeValue(RuntimeEnvironment.getApplication(), true);
        assertTrue(floatWindow.defaultValue());
        assertTrue(DramaDebug.getBooleanSwitch());
    }
}
