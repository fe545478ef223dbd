package app.pqp.com.skulist.row;

public interface RowDataProvider {

    SkuRowData getData(int position);
}
