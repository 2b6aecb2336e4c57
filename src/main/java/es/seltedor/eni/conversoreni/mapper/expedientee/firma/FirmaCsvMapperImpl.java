/*
 * Carries out the CSV signature mapping, copying id and ref as they are and moving the code value
 * and its generating regulation between flat fields and the nested contenidoFirma.CSV element.
 * Reading uses one null-safe helper per nested field, so each helper walks the same path on its
 * own. Writing builds the CSV node first and then wraps it in a ContenidoFirma. A null argument
 * gives null in either direction.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.firma;

import es.seltedor.eni.conversoreni.domain.FirmaCsv;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoFirmasElectronicas;

public class FirmaCsvMapperImpl implements FirmaCsvMapper {

    @Override
    public FirmaCsv tipoFirmasElectronicasToFirmaCsv(TipoFirmasElectronicas tipoFirmasElectronicas) {
        if ( tipoFirmasElectronicas == null ) {
            return null;
        }

        FirmaCsv firmaCsv = new FirmaCsv();

        firmaCsv.setId( tipoFirmasElectronicas.getId() );
        // Each nested value is set only when the whole path exists; for example, a signature with
        // contenidoFirma but no CSV leaves both regulacion and csv unset.
        String regulacion = tipoFirmasElectronicasContenidoFirmaCSVRegulacionGeneracionCSV( tipoFirmasElectronicas );
        if ( regulacion != null ) {
            firmaCsv.setRegulacion( regulacion );
        }
        String csv = tipoFirmasElectronicasContenidoFirmaCSVValorCSV( tipoFirmasElectronicas );
        if ( csv != null ) {
            firmaCsv.setCsv( csv );
        }
        firmaCsv.setReferenciaFirma( tipoFirmasElectronicas.getRef() );

        return firmaCsv;
    }

    @Override
    public TipoFirmasElectronicas firmaCsvToTipoFirmasElectronicas(FirmaCsv firmaCsv) {
        if ( firmaCsv == null ) {
            return null;
        }

        TipoFirmasElectronicas tipoFirmasElectronicas = new TipoFirmasElectronicas();

        // ContenidoFirma and CSV are always created, even when both csv and regulacion are null,
        // so the XML result from a non-null source always carries a CSV node.
        tipoFirmasElectronicas.setContenidoFirma( firmaCsvToContenidoFirma( firmaCsv ) );
        tipoFirmasElectronicas.setRef( firmaCsv.getReferenciaFirma() );
        tipoFirmasElectronicas.setId( firmaCsv.getId() );

        return tipoFirmasElectronicas;
    }

    /**
     * Returns null at the first missing level among contenidoFirma, CSV and
     * regulacionGeneracionCSV, and otherwise returns the string.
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
     * Makes the same walk as the regulation helper but ends at valorCSV.
     */
    private String tipoFirmasElectronicasContenidoFirmaCSVValorCSV(TipoFirmasElectronicas tipoFirmasElectronicas) {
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
        String valorCSV = cSV.getValorCSV();
        if ( valorCSV == null ) {
            return null;
        }
        return valorCSV;
    }

    protected TipoFirmasElectronicas.ContenidoFirma.CSV firmaCsvToCSV(FirmaCsv firmaCsv) {
        if ( firmaCsv == null ) {
            return null;
        }

        TipoFirmasElectronicas.ContenidoFirma.CSV cSV = new TipoFirmasElectronicas.ContenidoFirma.CSV();

        // Both fields are copied unconditionally, null values included, unlike the forward
        // direction, which skips nulls.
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
