/*
 * Carries the inputs of one position-config request, built with the nested Builder, which fills a
 * single instance in place and returns it from build. Only some fields have getters: the placement
 * id is read through getName, the source id through getLabel and the slotEmpty flag through
 * getIsEnabled.
 */
package unnamed;

import java.util.Map;

/** A request for one ad position's config (see PositionConfigManager.loadPositionConfig). */
public class PositionRequest {
    private String sourceId;
    private String groupId;
    private String placementId;
    private boolean slotEmpty;
    private boolean slotReady;
    private int count;
    /**
     * hasWeights treats null and empty maps alike; the setter stores the map it is given rather
     * than a copy.
     */
    private Map<String, Double> weights;
    private PositionConfigCallback handler;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getName() {
        return placementId;
    }

    public String getLabel() {
        return sourceId;
    }

    public boolean getIsEnabled() {
        return slotEmpty;
    }

    public Map<String, Double> getWeights() {
        return weights;
    }

    public boolean hasWeights() {
        return weights != null && !weights.isEmpty();
    }

    public PositionConfigCallback getHandler() {
        return handler;
    }

    public static final class Builder {
        /**
         * build returns this same object, so setters called after build still change it, and
         * repeated build calls on one Builder return the same request.
         */
        private final PositionRequest request = new PositionRequest();

        public Builder setSourceId(String sourceId) {
            request.sourceId = sourceId;
            return this;
        }

        public Builder setGroupId(String groupId) {
            request.groupId = groupId;
            return this;
        }

        public Builder setPlacementId(String placementId) {
            request.placementId = placementId;
            return this;
        }

        public Builder setSlotEmpty(boolean slotEmpty) {
            request.slotEmpty = slotEmpty;
            return this;
        }

        public Builder setSlotReady(boolean slotReady) {
            request.slotReady = slotReady;
            return this;
        }

        public Builder setCount(int count) {
            request.count = count;
            return this;
        }

        public Builder setWeights(Map<String, Double> weights) {
            request.weights = weights;
            return this;
        }

        public Builder setHandler(PositionConfigCallback handler) {
            request.handler = handler;
            return this;
        }

        public PositionRequest build() {
            return request;
        }
    }
}
