/*
 * Converts the nested index tree between domain collections and the XML types. On the domain side,
 * ExpedienteIndizado and CarpetaIndizada each hold child collections and DocumentoIndizado
 * entries; on the XML side, TipoIndiceContenido and TipoCarpetaIndizada keep all children in one
 * mixed List<Object>. Reading, the first setColeccionesYDocumentos overload splits that mixed
 * list, sends documents to DocumentoIndizadoMapper and recurses through objectToColeccionIndizada
 * for everything else. Writing, the second overload appends every converted sub-collection before
 * every document, so a mixed order read from XML comes back with collections ahead of documents.
 * Dates pass through XmlHelper, and recursion depth follows the nesting depth of the tree.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.indice;

import es.seltedor.eni.conversoreni.XmlHelper;
import es.seltedor.eni.conversoreni.domain.CarpetaIndizada;
import es.seltedor.eni.conversoreni.domain.ColeccionIndizada;
import es.seltedor.eni.conversoreni.domain.ColeccionIndizadaTipo;
import es.seltedor.eni.conversoreni.domain.DocumentoIndizado;
import es.seltedor.eni.conversoreni.domain.ExpedienteIndizado;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoCarpetaIndizada;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoDocumentoIndizado;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoIndiceContenido;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.XMLGregorianCalendar;

import org.mapstruct.Mapper;

@Mapper
public class ColeccionIndizadaMapper {

    /**
     * Document mapper used while reading. The writing path calls DocumentoIndizadoMapper.INSTANCE
     * directly instead.
     */
    private DocumentoIndizadoMapper documentoIndizadoMapper = DocumentoIndizadoMapper.INSTANCE;

    public static ColeccionIndizadaMapper INSTANCE = new ColeccionIndizadaMapper();

    /**
     * Dispatches on the runtime XML class. Anything else returns null, including
     * TipoDocumentoIndizado, so callers must separate out documents first.
     */
    public ColeccionIndizada objectToColeccionIndizada(Object indizado) {
        if (indizado == null) {
            return null;
        }
        if (indizado instanceof TipoIndiceContenido) {
            return tipoIndiceContenidoToExpedienteIndizado((TipoIndiceContenido) indizado);
        }
        if (indizado instanceof TipoCarpetaIndizada) {
            return tipoCarpetaIndizadaToCarpetaIndizada((TipoCarpetaIndizada) indizado);
        }
        return null;
    }

    /**
     * Dispatches on getTipo(), not on the runtime class, so each cast requires the tipo to match
     * the subclass. A null or unlisted tipo returns null.
     */
    public Object coleccionIndizadaToObject(ColeccionIndizada coleccion) throws IOException, DatatypeConfigurationException {
        if (coleccion == null) {
            return null;
        }
        if (coleccion.getTipo() == ColeccionIndizadaTipo.CARPETA) {
            return carpetaIndizadaToTipoCarpetaIndizada((CarpetaIndizada) coleccion);
        }
        if (coleccion.getTipo() == ColeccionIndizadaTipo.EXPEDIENTE) {
            return expedienteIndizadoToTipoIndiceContenido((ExpedienteIndizado) coleccion);
        }
        return null;
    }

    /**
     * Children are split into documents and sub-collections by the reading overload. A nested
     * TipoIndiceContenido becomes another ExpedienteIndizado.
     */
    public ExpedienteIndizado tipoIndiceContenidoToExpedienteIndizado(TipoIndiceContenido tipoIndiceContenido) {
        if (tipoIndiceContenido == null) {
            return null;
        }
        ExpedienteIndizado expedienteIndizado = new ExpedienteIndizado();
        expedienteIndizado.setId(tipoIndiceContenido.getId());
        expedienteIndizado.setFechaIncorporacion(XmlHelper.getInstance().xmlGregorianCalendarToCalendar(tipoIndiceContenido.getFechaIndiceElectronico()));
        List<Object> contenido = tipoIndiceContenido.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada();
        setColeccionesYDocumentos(expedienteIndizado, contenido);
        return expedienteIndizado;
    }

    /**
     * A DatatypeConfigurationException from the index date is rethrown wrapped in
     * RuntimeException. The same checked exception from child documents propagates unwrapped
     * through the throws clause.
     */
    public TipoIndiceContenido expedienteIndizadoToTipoIndiceContenido(ExpedienteIndizado expedienteIndizado) throws IOException, DatatypeConfigurationException {
        if (expedienteIndizado == null) {
            return null;
        }
        TipoIndiceContenido indice = new TipoIndiceContenido();
        indice.setId(expedienteIndizado.getId());
        try {
            XMLGregorianCalendar fecha = XmlHelper.getInstance().calendarToXMLGregorianCalendar(expedienteIndizado.getFechaIncorporacion());
            indice.setFechaIndiceElectronico(fecha);
        } catch (DatatypeConfigurationException ex) {
            throw new RuntimeException(ex);
        }
        // Children are appended to the list returned by the getter, not set. They reach the index
        // only if that getter hands back the object's own list.
        setColeccionesYDocumentos(indice.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada(), expedienteIndizado.getColecciones(), expedienteIndizado.getDocumentos());
        return indice;
    }

    /**
     * Same reading path as for an expediente, but it copies the folder identifier instead of a
     * date.
     */
    public CarpetaIndizada tipoCarpetaIndizadaToCarpetaIndizada(TipoCarpetaIndizada tipoCarpetaIndizada) {
        if (tipoCarpetaIndizada == null) {
            return null;
        }
        CarpetaIndizada carpetaIndizada = new CarpetaIndizada();
        carpetaIndizada.setId(tipoCarpetaIndizada.getId());
        carpetaIndizada.setIdCarpeta(tipoCarpetaIndizada.getIdentificadorCarpeta());
        List<Object> contenido = tipoCarpetaIndizada.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada();
        setColeccionesYDocumentos(carpetaIndizada, contenido);
        return carpetaIndizada;
    }

    /**
     * Writes children the same way as expedienteIndizadoToTipoIndiceContenido, by appending to the
     * getter's list.
     */
    public TipoCarpetaIndizada carpetaIndizadaToTipoCarpetaIndizada(CarpetaIndizada carpetaIndizada) throws IOException, DatatypeConfigurationException {
        if (carpetaIndizada == null) {
            return null;
        }
        TipoCarpetaIndizada carpeta = new TipoCarpetaIndizada();
        carpeta.setId(carpetaIndizada.getId());
        carpeta.setIdentificadorCarpeta(carpetaIndizada.getIdCarpeta());
        setColeccionesYDocumentos(carpeta.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada(), carpetaIndizada.getColecciones(), carpetaIndizada.getDocumentos());
        return carpeta;
    }

    /**
     * Recurses through coleccionIndizadaToObject for each entry. A null entry or an unlisted tipo
     * adds a null item. Null or empty input gives an empty list.
     */
    private List<Object> coleccionesToObjects(List<ColeccionIndizada> colecciones) throws IOException, DatatypeConfigurationException {
        List<Object> objects = new ArrayList<Object>();
        if (colecciones != null && colecciones.size() > 0) {
            for (ColeccionIndizada coleccion : colecciones) {
                objects.add(coleccionIndizadaToObject(coleccion));
            }
        }
        return objects;
    }

    /**
     * Converts each document in order. A null entry is added as null. Null or empty input gives an
     * empty list.
     */
    private List<Object> documentosToObjects(List<DocumentoIndizado> documentoIndizados) throws IOException, DatatypeConfigurationException {
        List<Object> objects = new ArrayList<Object>();
        if (documentoIndizados != null && documentoIndizados.size() > 0) {
            for (DocumentoIndizado documentoIndizado : documentoIndizados) {
                objects.add(DocumentoIndizadoMapper.INSTANCE.documentoIndizadoToTipoDocumentoIndizado(documentoIndizado));
            }
        }
        return objects;
    }

    /**
     * Anything that is not a TipoDocumentoIndizado is treated as a collection, so an unrecognised
     * object ends up as a null entry in colecciones. For example, contenido [doc, carpeta, doc]
     * gives two documentos and one coleccion.
     */
    private void setColeccionesYDocumentos(ColeccionIndizada coleccion, List<Object> contenido) {
        List<DocumentoIndizado> documentos = new ArrayList<DocumentoIndizado>();
        List<ColeccionIndizada> colecciones = new ArrayList<ColeccionIndizada>();
        if (contenido != null && contenido.size() > 0) {
            for (Object obj : contenido) {
                if (obj instanceof TipoDocumentoIndizado) {
                    documentos.add(documentoIndizadoMapper.tipoDocumentoIndizadoToDocumentoIndizado((TipoDocumentoIndizado) obj));
                } else {
                    colecciones.add(objectToColeccionIndizada(obj));
                }
            }
        }
        // Empty results are stored as null, not as empty lists. A folder holding only documents
        // therefore has null colecciones, and the writing overload's null checks skip it.
        coleccion.setDocumentos(documentos.isEmpty() ? null : documentos);
        coleccion.setColecciones(colecciones.isEmpty() ? null : colecciones);
    }

    /**
     * Output order is all collections first, then all documents. For example, colecciones [c1] and
     * documentos [d1, d2] append [c1, d1, d2] after whatever the target list already holds.
     */
    private void setColeccionesYDocumentos(List<Object> coleccionesYDocumentos, List<ColeccionIndizada> colecciones, List<DocumentoIndizado> documentos) throws IOException, DatatypeConfigurationException {
        List<Object> obtenido = new ArrayList<Object>();
        if (colecciones != null) {
            obtenido.addAll(coleccionesToObjects(colecciones));
        }
        if (documentos != null) {
            obtenido.addAll(documentosToObjects(documentos));
        }
        coleccionesYDocumentos.addAll(obtenido);
    }
}
