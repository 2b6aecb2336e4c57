/*
 * Converts both ways between the signature XML type and the CSV signature object. In the forward
 * direction, two private getter chains each walk contenidoFirma and CSV separately, one for the
 * regulation text and one for the CSV value. A null anywhere on a chain leaves that field unset.
 * In the reverse direction, firmaCsvToContenidoFirma wraps the CSV element that firmaCsvToCSV
 * builds. Strings are assigned directly, with no copying.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.firma;

import es.seltedor.eni.conversoreni.domain.FirmaCsv;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoFirmasElectronicas;

public class FirmaCsvMapperImpl implements FirmaCsvMapper {

    public FirmaCsv tipoFirmasElectronicasToFirmaCsv(TipoFirmasElectronicas tipoFirmasElectronicas) {
        if (tipoFirmasElectronicas == null) {
            return null;
        }
        FirmaCsv firmaCsv = new FirmaCsv();
        firmaCsv.setId(tipoFirmasElectronicas.getId());
        // Each chain reads contenidoFirma and CSV again, so a CSV element that holds only valorCSV
        // gives a FirmaCsv with csv set and regulacion left at its default.
        String regulacionGeneracionCSV = tipoFirmasElectronicasContenidoFirmaCSVRegulacionGeneracionCSV(tipoFirmasElectronicas);
        if (regulacionGeneracionCSV != null) {
            firmaCsv.setRegulacion( regulacionGeneracionCSV );
        }
        String valorCSV = tipoFirmasElectronicasContenidoFirmaCSVValorCSV(tipoFirmasElectronicas);
        if (valorCSV != null) {
            firmaCsv.setCsv( valorCSV );
        }
        firmaCsv.setReferenciaFirma(tipoFirmasElectronicas.getRef());
        return firmaCsv;
    }

    public TipoFirmasElectronicas firmaCsvToTipoFirmasElectronicas(FirmaCsv firmaCsv) {
        if (firmaCsv == null) {
            return null;
        }
        TipoFirmasElectronicas tipoFirmasElectronicas = new TipoFirmasElectronicas();
        // A CSV element is created for every non-null input. A FirmaCsv with both csv and
        // regulacion null therefore still produces a contenidoFirma holding an empty CSV element.
        tipoFirmasElectronicas.setContenidoFirma( firmaCsvToContenidoFirma( firmaCsv ) );
        tipoFirmasElectronicas.setRef(firmaCsv.getReferenciaFirma());
        tipoFirmasElectronicas.setId(firmaCsv.getId());
        return tipoFirmasElectronicas;
    }

    /**
     * Null-safe read of contenidoFirma.CSV.regulacionGeneracionCSV, returning null at the first
     * missing level.
     */
    private String tipoFirmasElectronicasContenidoFirmaCSVRegulacionGeneracionCSV(TipoFirmasElectronicas tipoFirmasElectronicas) {
        if ( tipoFirmasElectronicas == null ) {
            return null;
        }
        TipoFirmasElectronicas.ContenidoFirma contenidoFirma = tipoFirmasElectronicas.getContenidoFirma();
        if ( contenidoFirma == null ) {
            return null;
        }
        TipoFirmasElectronicas.ContenidoFirma.CSV cSV = contenidoFirma.getCSV();
        if ( cSV == null ) {
            return null;
        }
        String regulacionGeneracionCSV = cSV.getRegulacionGeneracionCSV();
        if ( regulacionGeneracionCSV == null ) {
            return null;
        }
        return regulacionGeneracionCSV;
    }

    /**
     * Follows the same walk as the regulation getter but ends at valorCSV. A null at any level
     * returns null.
     */
    private String tipoFirmasElectronicasContenidoFirmaCSVValorCSV(TipoFirmasElectronicas tipoFirmasElectronicas) {
        if (tipoFirmasElectronicas == null) {
            return null;
        }
        TipoFirmasElectronicas.ContenidoFirma contenidoFirma = tipoFirmasElectronicas.getContenidoFirma();
        if (contenidoFirma == null) {
            return null;
        }
        TipoFirmasElectronicas.ContenidoFirma.CSV cSV = contenidoFirma.getCSV();
        if (cSV == null) {
            return null;
        }
        String valorCSV = cSV.getValorCSV();
        if (valorCSV == null) {
            return null;
        }
        return valorCSV;
    }

    protected TipoFirmasElectronicas.ContenidoFirma.CSV firmaCsvToCSV(FirmaCsv firmaCsv) {
        if ( firmaCsv == null ) {
            return null;
        }
        TipoFirmasElectronicas.ContenidoFirma.CSV cSV = new TipoFirmasElectronicas.ContenidoFirma.CSV();
        // Both values are assigned even when null, so nulls pass straight through to the XML
        // element.
        cSV.setRegulacionGeneracionCSV( firmaCsv.getRegulacion() );
        cSV.setValorCSV( firmaCsv.getCsv() );
        return cSV;
    }

    protected TipoFirmasElectronicas.ContenidoFirma firmaCsvToContenidoFirma(FirmaCsv firmaCsv) {
        if ( firmaCsv == null ) {
            return null;
        }
        TipoFirmasElectronicas.ContenidoFirma contenidoFirma = new TipoFirmasElectronicas.ContenidoFirma();
        contenidoFirma.setCSV( firmaCsvToCSV( firmaCsv ) );
        return contenidoFirma;
    }
}
