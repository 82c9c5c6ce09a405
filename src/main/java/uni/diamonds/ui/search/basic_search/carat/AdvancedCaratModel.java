package uni.diamonds.ui.search.basic_search.carat;

import java.io.Serializable;

/**
 * A custom "from - to" carat range the user added. It lives in SearchData, which is
 * Java-serialized and copied through Gson, so it stays Serializable with plain fields.
 */
public class AdvancedCaratModel implements Serializable {

  private int id;
  private String customCaratRange;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getCustomCaratRange() {
    return customCaratRange;
  }

  public void setCustomCaratRange(String customCaratRange) {
    this.customCaratRange = customCaratRange;
  }
}
