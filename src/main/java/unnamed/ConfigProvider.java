/*
 * Any implementer supplies request parameters as a string map. Build values come from one shared
 * BuildValues object, reached through the interface itself.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Parameters that a request sends as a map; {@link #getInstance()} gives the build values of {@link DownloadConstants}. */
public interface ConfigProvider {

    /**
     * Returns a new mutable HashMap on every call. An implementer that does not override sends no
     * parameters, and a caller may add entries without affecting other calls.
     */
    default Map<String, String> toMap() {
        return new HashMap<>();
    }

    /**
     * Static interface methods are not inherited, so this is reached only as
     * ConfigProvider.getInstance(), never through an implementing class or instance.
     */
    static BuildValues getInstance() {
        return BuildValues.INSTANCE;
    }

    /** The build values: none are known here, so each is empty. */
    final class BuildValues {
        /**
         * The field is package-private and is created when BuildValues is first used. Outside the
         * package it is reached through ConfigProvider.getInstance().
         */
        static final BuildValues INSTANCE = new BuildValues();

        /**
         * Returns the same object, so getInstance().getConfig() and getInstance() can stand for
         * each other in a chain of calls.
         */
        public BuildValues getConfig() {
            return this;
        }

        /**
         * The numbered getters run from 10 to 71 without gaps. Most return String, but 10, 45 and
         * 69 return int and 37 returns long, so a caller must use the matching type.
         */
        public int getConstant10() { return 0; }
        public String getConstant11() { return ""; }
        public String getConstant12() { return ""; }
        public String getConstant13() { return ""; }
        public String getConstant14() { return ""; }
        public String getConstant15() { return ""; }
        public String getConstant16() { return ""; }
        public String getConstant17() { return ""; }
        public String getConstant18() { return ""; }
        public String getConstant19() { return ""; }
        public String getConstant20() { return ""; }
        public String getConstant21() { return ""; }
        public String getConstant22() { return ""; }
        public String getConstant23() { return ""; }
        public String getConstant24() { return ""; }
        public String getConstant25() { return ""; }
        public String getConstant26() { return ""; }
        public String getConstant27() { return ""; }
        public String getConstant28() { return ""; }
        public String getConstant29() { return ""; }
        public String getConstant30() { return ""; }
        public String getConstant31() { return ""; }
        public String getConstant32() { return ""; }
        public String getConstant33() { return ""; }
        public String getConstant34() { return ""; }
        public String getConstant35() { return ""; }
        public String getConstant36() { return ""; }
        public long getConstant37() { return 0L; }
        public String getConstant38() { return ""; }
        public String getConstant39() { return ""; }
        public String getConstant40() { return ""; }
        public String getConstant41() { return ""; }
        public String getConstant42() { return ""; }
        public String getConstant43() { return ""; }
        public String getConstant44() { return ""; }
        public int getConstant45() { return 0; }
        public String getConstant46() { return ""; }
        public String getConstant47() { return ""; }
        public String getConstant48() { return ""; }
        public String getConstant49() { return ""; }
        public String getConstant50() { return ""; }
        public String getConstant51() { return ""; }
        public String getConstant52() { return ""; }
        public String getConstant53() { return ""; }
        public String getConstant54() { return ""; }
        public String getConstant55() { return ""; }
        public String getConstant56() { return ""; }
        public String getConstant57() { return ""; }
        public String getConstant58() { return ""; }
        public String getConstant59() { return ""; }
        public String getConstant60() { return ""; }
        public String getConstant61() { return ""; }
        public String getConstant62() { return ""; }
        public String getConstant63() { return ""; }
        public String getConstant64() { return ""; }
        public String getConstant65() { return ""; }
        public String getConstant66() { return ""; }
        public String getConstant67() { return ""; }
        public String getConstant68() { return ""; }
        public int getConstant69() { return 0; }
        public String getConstant70() { return ""; }
        public String getConstant71() { return ""; }
        /**
         * These two unnumbered getters follow the same pattern as the numbered ones and read no
         * state, so repeated calls give equal results.
         */
        public String getDefaultKey() { return ""; }
        public int getDefaultFlag() { return 0; }    }
}
