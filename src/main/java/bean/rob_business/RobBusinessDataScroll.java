package bean.rob_business;

import java.io.Serializable;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class RobBusinessDataScroll implements Serializable {



}
