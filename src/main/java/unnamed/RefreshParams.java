package unnamed;

/** The refresh layout's settings as RefreshKernel hands them out. */
public interface RefreshParams {
}
