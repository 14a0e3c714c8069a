package unnamed;

/** A module that names itself by a code. */
public interface IGetModuleCode {
    int getCode();

    String codeName();
}
