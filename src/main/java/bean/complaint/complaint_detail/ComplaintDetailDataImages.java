package bean.complaint.complaint_detail;

import java.io.Serializable;

public class ComplaintDetailDataImages implements Serializable {
}
