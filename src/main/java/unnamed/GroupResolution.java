package unnamed;

/** The outcome of a feature-group resolution: ResolvedGroup or UnresolvedGroup. */
public interface GroupResolution {
}
